package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

public final class NoOptionClickListener implements View.OnClickListener {
    public final UpdateHelperDetailsActivity activity;

    public NoOptionClickListener(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // "No" maps to not female; updateGenderViews redraws the choice from this flag.
        activity.isFemale = false;
        activity.updateGenderViews();
    }
}
