/*
 * Selects tenant on the personal-info form. A tap toggles the owner/tenant choice only while owner
 * is selected, so repeated taps on tenant leave the choice unchanged.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

public final class TenantClickListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public TenantClickListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while ownerSelected is true; OwnerClickListener handles false.
        if (activity.ownerSelected)
            activity.toggleOwnerTenant();
    }
}
