package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

public final class YesOptionClickListener implements View.OnClickListener {
    public final UpdateHelperDetailsActivity activity;

    public YesOptionClickListener(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // "Yes" maps to female; updateGenderViews redraws the choice from this flag.
        activity.isFemale = true;
        activity.updateGenderViews();
    }
}
