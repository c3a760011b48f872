package app.renvolix;

import android.app.Dialog;
import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import app.ui.family.presenter.DatePickerDialogFragment;

public final class ProfessionalInfoClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;

    public ProfessionalInfoClickListener(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeliveryBoyFragment fragment = this.fragment;
        // Returns early while the previous dialog is showing and its A flag is clear. This keeps a
        // second picker from opening on top.
        d.m.b.p_2 dialogFragment = fragment.professionalInfoDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.t0;
            if ((dialog != null) && dialog.isShowing()) {
                d.m.b.p_2 dialogFragment2 = fragment.professionalInfoDialog;
                if (!dialogFragment2.A) {
                    return;
                }
            }
        }
        // A fresh picker is created each time and stored for the check above.
        DatePickerDialogFragment dialogVar = new DatePickerDialogFragment();
        fragment.professionalInfoDialog = dialogVar;
        dialogVar.dateRestriction = 2;
        // The fragment receives the picked date.
        dialogVar.listener = fragment;
        // Shown under the tag UserProfessionalInfoActivity's simple class name.
        dialogVar.M1(fragment.I(), UserProfessionalInfoActivity.class.getSimpleName());
    }
}
