package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class VehicleSubmitListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public VehicleSubmitListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // colorPopup must already exist when this fires, or the click throws a
        // NullPointerException.
        activity.colorPopup.show();
    }
}
