/*
 * Handles the update dialog's "no thanks" button. For a soft update it just dismisses the dialog;
 * otherwise it finishes every activity in the task affinity and ends the process with
 * System.exit(0).
 */
package app.drawer;

import android.content.DialogInterface;

public class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;
    public final boolean dismissOnly;

    public ForceUpdateClickListener(DrawerActivity activity, boolean dismissOnly) {
        this.activity = activity;
        this.dismissOnly = dismissOnly;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dismissOnly) {
            dialog.dismiss();
        } else {
            activity.finishAffinity();
            System.exit(0);
        }
    }
}
