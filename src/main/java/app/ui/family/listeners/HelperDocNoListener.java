package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

public final class HelperDocNoListener implements View.OnClickListener {
    public final AddHelperWithDoc activity;

    public HelperDocNoListener(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same as HelperDocYesListener, but it clears isFemale before the refresh.
        activity.isFemale = false;
        activity.updateGenderSelection();
    }
}
