/*
 * Handles the male option on the add-helper form: each tap clears the activity's isFemale flag and
 * then has the activity redraw the gender selection from it.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

public final class HelperMaleClickListener implements View.OnClickListener {
    public final AddHelperWithDoc activity;

    public HelperMaleClickListener(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same as HelperFemaleClickListener, but it clears isFemale before the refresh.
        activity.isFemale = false;
        activity.updateGenderSelection();
    }
}
