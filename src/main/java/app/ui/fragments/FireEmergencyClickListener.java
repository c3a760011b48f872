/*
 * Click adapter for the fire button of the emergency dialog. It keeps the fragment passed in, and
 * that fragment's submitEmergency does all the work on each click.
 */
package app.ui.fragments;

import android.view.View;

/**
 * Calls submitEmergency with 3; the sibling listeners pass 1 and 2.
 */
public final class FireEmergencyClickListener implements View.OnClickListener {

    public final EmergencyDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.submitEmergency(3);
    }

    public FireEmergencyClickListener(EmergencyDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
