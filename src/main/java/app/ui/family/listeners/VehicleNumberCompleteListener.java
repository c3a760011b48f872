package app.ui.family.listeners;

import com.mukesh.OnOtpCompletionListener;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleNumberCompleteListener implements OnOtpCompletionListener {
    public final UserAddVehicleActivity activity;

    public VehicleNumberCompleteListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpCompleted(String result) {
        activity.hideKeyboard();
        // The result string is stored as vehicleNumber unchanged. Null or empty values are not
        // filtered here.
        activity.vehicleNumber = result;
    }
}
