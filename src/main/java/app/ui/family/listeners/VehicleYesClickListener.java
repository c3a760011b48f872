package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleYesClickListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public VehicleYesClickListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // "Yes" selects four-wheeler; updateVehicleTabs redraws the tabs from this flag.
        activity.isFourWheeler = true;
        activity.updateVehicleTabs();
    }
}
