package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class FourWheelerClickListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public FourWheelerClickListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The four-wheeler tab sets isFourWheeler; updateVehicleTabs redraws the tabs from it.
        activity.isFourWheeler = true;
        activity.updateVehicleTabs();
    }
}
