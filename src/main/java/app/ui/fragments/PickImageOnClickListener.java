/*
 * Opens the dialog's image picker on every click of the attached view, complementing the focus
 * listener.
 */
package app.ui.fragments;

import android.view.View;

public final class PickImageOnClickListener implements View.OnClickListener {

    public final ParkingRaiseDialog fragment;

    @Override
    public final void onClick(View v) {
        fragment.launchImagePicker();
    }

    public PickImageOnClickListener(ParkingRaiseDialog fragment) {
        super();
        this.fragment = fragment;
    }
}
