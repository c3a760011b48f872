package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

public final class PersonalInfoInverseListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public PersonalInfoInverseListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while ownerSelected is false. PersonalInfoPickListener handles the true state.
        if (!activity.ownerSelected)
            activity.toggleOwnerTenant();
    }
}
