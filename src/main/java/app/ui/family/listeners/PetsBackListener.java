package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

public final class PetsBackListener implements View.OnClickListener {
    public final AddPetsActivity activity;

    public PetsBackListener(AddPetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The back button opens home through navigateToHome rather than onBackPressed.
        activity.navigateToHome();
    }
}
