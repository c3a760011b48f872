package app.ui.family.listeners;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleFieldTextListener implements g.g.b_2 {
    public final UserAddVehicleActivity activity;

    public VehicleFieldTextListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String str) {
        // Each received value becomes colorLabel, and focus moves on to numberOtp.
        activity.numberOtp.requestFocus();
        activity.colorLabel = str;
    }
}
