package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

/**
 * Toggles gender only while isMale is true. FamilyMemberMaleClickListener acts only while it
 * is false.
 */
public final class FamilyMemberFemaleClickListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    public FamilyMemberFemaleClickListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isMale) {
            activity.toggleGender();
        }
    }
}
