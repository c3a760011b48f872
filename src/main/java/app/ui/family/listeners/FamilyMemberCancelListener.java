/*
 * Cancel button for the add-family-member screen. It reports RESULT_CANCELED to the caller and
 * closes the activity; the result is set before finish so the caller receives it.
 */
package app.ui.family.listeners;

import android.app.Activity;
import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

public final class FamilyMemberCancelListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    public FamilyMemberCancelListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
