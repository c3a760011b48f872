/*
 * Dialog button listener that only dismisses the dialog; the fragment given to the constructor is
 * not kept.
 */
package app.selretor.fragments;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(ApartmentListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
