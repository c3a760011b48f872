/*
 * Completion handler for the city-code box of the vehicle form. The code it saves is later put in
 * front of vehicleNumber to form the "number" value that AddVehicleClickListener sends.
 */
package app.ui.family.listeners;

import com.mukesh.OnOtpCompletionListener;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleCityCompleteListener implements OnOtpCompletionListener {
    public final UserAddVehicleActivity activity;

    public VehicleCityCompleteListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOtpCompleted(String str) {
        // Each received value becomes cityCode, and focus moves on to numberOtp.
        activity.numberOtp.requestFocus();
        activity.cityCode = str;
    }
}
