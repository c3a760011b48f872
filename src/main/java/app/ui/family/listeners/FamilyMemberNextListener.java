/*
 * Next button on the add-family-member screen. The click is passed straight to the activity's
 * finishOrNavigate, with no checks of its own.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

public final class FamilyMemberNextListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    public FamilyMemberNextListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishOrNavigate();
    }
}
