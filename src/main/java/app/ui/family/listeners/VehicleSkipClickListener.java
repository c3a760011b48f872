/*
 * Skip button of the add-vehicle form. Unlike AddVehicleClickListener, it checks neither the city
 * box nor the number box, so a tap moves on even when both are empty.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleSkipClickListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public VehicleSkipClickListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Skipping only calls openFamilyMemberCheck; no request is built here.
        activity.openFamilyMemberCheck();
    }
}
