/*
 * Female choice on the helper-details update screen. Unlike the owner/tenant listeners, it has no
 * guard, so a tap while female is already chosen sets the flag again and still triggers a redraw.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

public final class UpdateHelperFemaleClickListener implements View.OnClickListener {
    public final UpdateHelperDetailsActivity activity;

    public UpdateHelperFemaleClickListener(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Female sets isFemale; updateGenderViews redraws the choice from this flag.
        activity.isFemale = true;
        activity.updateGenderViews();
    }
}
