package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

public final class FamilyMemberMaleClickListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    public FamilyMemberMaleClickListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only while isMale is false, the mirror of FamilyMemberFemaleClickListener, which acts
        // only while it is true.
        if (!activity.isMale)
            activity.toggleGender();
    }
}
