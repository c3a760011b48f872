/*
 * Opens a date-of-birth picker on the personal info screen unless one is already showing. The
 * picker is kept on the activity so that later clicks can check it.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;
import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import app.ui.family.presenter.DatePickerDialogFragment;

public final class PersonalInfoDialogListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public PersonalInfoDialogListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // only open a new picker when none is currently showing
        if (activity.datePicker == null ||
                activity.datePicker.getDialog() == null ||
                !activity.datePicker.getDialog().isShowing() ||
                activity.datePicker.isRemoving()) {
            // A new fragment is made on each click. dateRestriction is set to 1 as given, and the
            // activity becomes the listener before show, so it is in place when the dialog
            // appears.
            DatePickerDialogFragment fragment = new DatePickerDialogFragment();
            activity.datePicker = fragment;
            fragment.dateRestriction = 1;
            fragment.listener = activity;
            fragment.show(activity.getSupportFragmentManager(), UserProfessionalInfoActivity.class.getSimpleName());
        }
    }
}
