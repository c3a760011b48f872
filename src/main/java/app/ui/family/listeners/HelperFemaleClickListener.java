/*
 * Marks the helper as female and refreshes the gender views. isFemale is set before
 * updateGenderSelection so the refresh reads the new value.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

public final class HelperFemaleClickListener implements View.OnClickListener {
    public final AddHelperWithDoc activity;

    public HelperFemaleClickListener(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isFemale = true;
        activity.updateGenderSelection();
    }
}
