package app.ui.fragments;

import android.view.View;

/**
 * Opens the image picker on every click of the view.
 */
public final class ResetOnClickListener implements View.OnClickListener {

    public final ParkingRaiseDialog fragment;

    @Override
    public final void onClick(View v) {
        fragment.launchImagePicker();
    }

    public ResetOnClickListener(ParkingRaiseDialog fragment) {
        super();
        this.fragment = fragment;
    }
}
