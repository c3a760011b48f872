package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

public final class OwnerClickListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public OwnerClickListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while ownerSelected is false. TenantClickListener handles the true state.
        if (!activity.ownerSelected)
            activity.toggleOwnerTenant();
    }
}
