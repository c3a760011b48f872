/*
 * Closes the dialog on any button press; the constructor ignores its fragment argument.
 */
package app.ui.fragments;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(HelpersFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
