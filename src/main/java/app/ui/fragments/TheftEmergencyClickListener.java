/*
 * Click adapter for the theft button of the emergency dialog. Each click is passed to the stored
 * fragment, which carries out the submission.
 */
package app.ui.fragments;

import android.view.View;

/**
 * Calls submitEmergency with 2; the sibling listeners pass 1 and 3.
 */
public final class TheftEmergencyClickListener implements View.OnClickListener {

    public final EmergencyDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.submitEmergency(2);
    }

    public TheftEmergencyClickListener(EmergencyDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
