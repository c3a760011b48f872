/*
 * Switches the vehicle form to two-wheeler mode. isFourWheeler is cleared before updateVehicleTabs
 * so that the refresh sees the new value.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class TwoWheelerClickListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public TwoWheelerClickListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isFourWheeler = false;
        activity.updateVehicleTabs();
    }
}
