package app.ui.family.listeners;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

import app.callbacks.UploadedListener;

public final class VehicleImageCallback implements UploadedListener {
    public final UserAddVehicleActivity activity;

    public VehicleImageCallback(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(String result) {
        activity.hideKeyboard();
        // The result string is stored as selectedColor unchanged. Null or empty values are not
        // filtered here.
        activity.selectedColor = result;
    }
}
