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
        // Acts only while ownerSelected is true; PersonalInfoInverseListener handles false.
        if (activity.ownerSelected)
            activity.toggleOwnerTenant();
    }
}
