package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

public final class DogPetClickListener implements View.OnClickListener {
    public final AddPetsActivity activity;

    public DogPetClickListener(AddPetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 1 is stored before updatePetSelection so the refresh reads it.
        // CatPetClickListener stores 2.
        activity.selectedPetType = 1;
        activity.updatePetSelection();
    }
}
