/*
 * Marks birds as the chosen pet type and has the screen refresh its selection; the value 3 is the
 * one AddPetClickListener maps to the birds string.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

public final class BirdPetClickListener implements View.OnClickListener {
    public final AddPetsActivity petsActivity;

    public BirdPetClickListener(AddPetsActivity activity) {
        petsActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        petsActivity.selectedPetType = 3;
        petsActivity.updatePetSelection();
    }
}
