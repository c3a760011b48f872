// Stand-in for com.mukesh.OtpView (the mukesh OtpView library, not served here): a plain
// AppCompatEditText that waits for the number of characters its layout allows (android:maxLength)
// and then hands the entry to its completion listener. Own code, written from the app's calls;
// only the members the app calls are here.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Typing the last of the expected characters completes the entry; deleting does not.
        int count = getItemCount();
        if (otpCompletionListener != null && count > 0 && lengthAfter > lengthBefore
                && text != null && text.length() == count) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }

    /** The number of characters the view waits for: its maximum length, or 0 when it has none. */
    private int getItemCount() {
        InputFilter[] filters = getFilters();
        if (filters != null) {
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter) {
                    return ((InputFilter.LengthFilter) filter).getMax();
                }
            }
        }
        return 0;
    }
}
