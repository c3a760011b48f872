/*
 * Shows a bottom sheet asking the user to confirm joining a trainer slot, with the slot's start
 * and end labels filling the message. The slot comes from the "trainer_slot" parcelable argument,
 * and confirming passes its id to the listener the caller assigns. The sheet stays open after
 * confirming.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.TrainerSlots;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class JoinSlotDialog extends BottomSheetDialogFragment {
    public TrainerSlots slot;
    public JoinSlotListener listener;

    public interface JoinSlotListener {
        void onJoinConfirm(String slotId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), 0);
        dialog.setContentView(R.layout.dialog_confirm_slot);
        // Back press and outside taps do not close the sheet, so only the cancel text does.
        dialog.setCancelable(false);
        TextView txt_message = dialog.findViewById(R.id.txt_confirm_message);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);

        // Without arguments, the slot keeps whatever the caller put in the public field, and the
        // message keeps its layout text.
        Bundle arguments = getArguments();
        if (arguments != null) {
            slot = arguments.getParcelable("trainer_slot");
            txt_message.setText(getString(R.string.txt_confirm_slot_message,
                    slot.getStartTimeLabel(),
                    slot.getEndTimeLabel()));
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the slot from either the arguments or the field, so one of them must
                    // be set before the user confirms.
                    listener.onJoinConfirm(slot.getId());
                }
            }
        });
        return dialog;
    }

}
