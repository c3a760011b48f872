package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

public final class PersonalInfoPickListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public PersonalInfoPickListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while isOwner is true. PersonalInfoInverseListener handles the false state.
        if (activity.isOwner)
            activity.toggleOwnerTenant();
    }
}
