/*
 * Click adapter for the medical button of the emergency dialog. It keeps the fragment passed in
 * and leaves all of the submission logic to submitEmergency.
 */
package app.ui.fragments;

import android.view.View;

/**
 * Calls submitEmergency with 1; the sibling listeners pass 2 and 3.
 */
public final class MedicalEmergencyClickListener implements View.OnClickListener {

    public final EmergencyDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.submitEmergency(1);
    }

    public MedicalEmergencyClickListener(EmergencyDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
