/*
 * Dismisses the dialog whose button was pressed. The fragment passed to the constructor is not
 * kept.
 */
package app.selretor.fragments;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(InappropriateApartmentListFragment clubReportFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
