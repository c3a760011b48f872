/*
 * Starts the ParkingRaiseDialog image picker when the view gains focus; losing focus does nothing,
 * so a field that keeps focus relies on the click listener to reopen it.
 */
package app.ui.fragments;

import android.view.View;

public final class PickImageOnFocusListener implements View.OnFocusChangeListener {

    public final ParkingRaiseDialog fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.launchImagePicker();
        }
    }

    public PickImageOnFocusListener(ParkingRaiseDialog fragment) {
        super();
        this.fragment = fragment;
    }
}
