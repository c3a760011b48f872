/*
 * Builds a non-cancelable bottom sheet from dialog_confirm_slot that asks the user to confirm
 * leaving a trainer slot. The slot comes from the "trainer_slot" argument, or from the public
 * field when there are no arguments. The confirm button passes the slot's id to the listener, and
 * the cancel text closes the sheet.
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

/**
 * Same layout as JoinSlotDialog, but keeps the laid-out message text and calls onConfirm.
 */
public class LeaveSlotDialog extends BottomSheetDialogFragment {
    public TrainerSlots slot;
    /**
     * Read only when confirm is tapped, so it can be set after the dialog is shown; while null,
     * tapping confirm does nothing.
     */
    public LeaveSlotListener listener;

    public interface LeaveSlotListener {
        void onConfirm(String slotId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), 0);
        dialog.setContentView(R.layout.dialog_confirm_slot);
        // Back presses and outside touches no longer close the sheet, so the cancel text is the
        // only way to dismiss it.
        dialog.setCancelable(false);
        TextView txt_message = dialog.findViewById(R.id.txt_confirm_message);
        TextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);

        // Without arguments, slot keeps whatever was assigned to the public field.
        Bundle arguments = getArguments();
        if (arguments != null) {
            slot = arguments.getParcelable("trainer_slot");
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
                // Requires a non-null slot. Confirming does not dismiss the dialog.
                if (listener != null) {
                    listener.onConfirm(slot.getId());
                }
            }
        });
        return dialog;
    }

}
