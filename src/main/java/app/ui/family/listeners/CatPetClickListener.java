package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

public final class CatPetClickListener implements View.OnClickListener {
    public final AddPetsActivity activity;

    public CatPetClickListener(AddPetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 2 is stored before updatePetSelection so the refresh reads it.
        // DogPetClickListener stores 1.
        activity.selectedPetType = 2;
        activity.updatePetSelection();
    }
}
