/*
 * Switches EditPartyAreaActivity into edit mode when its dialog button is clicked. It shows the
 * choice area, sets the catering hint and the action label for an update, hides the booking
 * status, enables the booking inputs and then dismisses the dialog.
 */
package party.club;

import android.content.DialogInterface;
import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.party_club.EditPartyAreaActivity;

public class EditAreaCateringClickListener implements DialogInterface.OnClickListener {
    public final EditPartyAreaActivity activity;

    public EditAreaCateringClickListener(EditPartyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.activity.choiceArea.setVisibility(View.VISIBLE);
        this.activity.cateringHintText.setText(R.string.add_party_with_catering);
        this.activity.bookingStatusText.setVisibility(View.GONE);
        this.activity.actionButton.setText(R.string.update_current_event);

        // Only these six inputs are enabled here; any other input keeps its current state.
        View[] viewArr = new View[]{this.activity.normalTypeInput, this.activity.religiousTypeInput,
                this.activity.dateText, this.activity.startTimeText, this.activity.endTimeText,
                this.activity.cateringNoText};

        for (View view : viewArr) {
            view.setEnabled(true);
        }

        dialog.dismiss();
    }
}
