/*
 * Opens the vehicle screen's color popup when the bound view is clicked, by calling show on the
 * activity's colorPopup field.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

public final class ColorButtonClickListener implements View.OnClickListener {
    public final UserAddVehicleActivity activity;

    public ColorButtonClickListener(UserAddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorPopup.show();
    }
}
