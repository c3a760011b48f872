/*
 * Dialog button listener that only dismisses the dialog it fired in; the activity passed to the
 * constructor is not stored.
 */
package party.club;

import android.content.DialogInterface;

import com.zenrarex.rehwasi.ui.users.party_club.EditPartyAreaActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(EditPartyAreaActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
