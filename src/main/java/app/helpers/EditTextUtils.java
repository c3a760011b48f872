package app.helpers;

import android.widget.EditText;

/**
 * Text helpers for form fields, and the time-stamped names of picked image files.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** True when the field holds nothing but blanks. */
    public static boolean isEmpty(EditText editText) {
        return getText(editText).isEmpty();
    }

    /** The field's text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The current time in milliseconds followed by the suffix, e.g. a unique image file name. */
    public static String appendSuffix(StringBuilder builder, String suffix) {
        builder.append(System.currentTimeMillis());
        builder.append(suffix);
        return builder.toString();
    }
}
