/*
 * Dialog button listener that closes the dialog, then asks the activity it holds to request
 * storage permission again.
 */
package party.club;

import android.content.DialogInterface;

import com.zenrarex.rehwasi.ui.users.party_club.EditPartyAreaActivity;

/**
 * Closes the dialog, then starts the activity's storage permission request.
 */
public class RetryPermissionClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and passed to the static request call on each click.
     */
    public final EditPartyAreaActivity activity;

    public RetryPermissionClickListener(EditPartyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        EditPartyAreaActivity.requestStoragePermission(activity);
    }
}
