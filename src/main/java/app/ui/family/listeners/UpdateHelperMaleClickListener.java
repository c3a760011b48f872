/*
 * Male choice on the helper-details update screen. Nothing checks the current value, so each tap,
 * even when male is already chosen, writes the flag and redraws the gender views.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

public final class UpdateHelperMaleClickListener implements View.OnClickListener {
    public final UpdateHelperDetailsActivity activity;

    public UpdateHelperMaleClickListener(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Male clears isFemale; updateGenderViews redraws the choice from this flag.
        activity.isFemale = false;
        activity.updateGenderViews();
    }
}
