/*
 * Opens a date picker for the delivery form when its view is tapped, unless one is already on
 * screen. The new picker is stored in the fragment's datePickerDialog so the next tap can check
 * it. It reports the chosen date back to the fragment, which is set as its listener.
 */
package app.renvolix;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import app.ui.family.presenter.DatePickerDialogFragment;

public final class DeliveryDateClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public DeliveryDateClickListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Returns early while the previous dialog is showing and is not being removed. This keeps a
        // second picker from opening on top.
        DialogFragment dialogFragment = fragment.datePickerDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if ((dialog != null) && dialog.isShowing()) {
                if (!dialogFragment.isRemoving()) {
                    return;
                }
            }
        }
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        fragment.datePickerDialog = datePicker;
        datePicker.dateRestriction = 2;
        datePicker.listener = fragment;
        // Using the child fragment manager ties the picker to this fragment's lifecycle. The tag
        // is the simple class name of UserProfessionalInfoActivity.
        datePicker.show(fragment.getChildFragmentManager(), UserProfessionalInfoActivity.class.getSimpleName());
    }
}
