/*
 * Handles the skip button on the add-pets screen. Each tap only asks the activity to go home, and
 * no pet data is read or sent here.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

public final class PetsSkipClickListener implements View.OnClickListener {
    public final AddPetsActivity activity;

    public PetsSkipClickListener(AddPetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skip opens home through navigateToHome rather than onBackPressed.
        activity.navigateToHome();
    }
}
