package app.helpers2;

import android.content.Context;

/**
 * Keeps only the context. The file name is the package name plus "_preferences".
 */
public class PreferencesHelper extends ContextHelper {

    public PreferencesHelper(Context context) {
        super(context);
        // Opens the default preferences file; the returned instance is not kept
        context.getSharedPreferences(this.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    }
}
