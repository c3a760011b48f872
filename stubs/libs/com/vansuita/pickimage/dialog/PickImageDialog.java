// Stand-in for com.vansuita.pickimage.dialog.PickImageDialog (PickImage, not served here): a dialog
// fragment that holds the listener for the picked image. The app builds one but never shows it.
// Own code; called members only.
package com.vansuita.pickimage.dialog;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;

public class PickImageDialog extends DialogFragment {

    /** Told the picked image. */
    public interface OnPickResult {
        void onPickResult(Uri image);
    }

    public OnPickResult onPickResult;

    public PickImageDialog setOnPickResult(OnPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }
}
