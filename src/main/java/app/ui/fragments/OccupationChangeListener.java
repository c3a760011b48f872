/*
 * Maps the checked occupation radio button to a fixed profession string on EditProfileFragment,
 * which SubmitOnClickListener later sends as occupation.
 */
package app.ui.fragments;

import android.widget.RadioGroup;

import com.zenrarex.rehwasi.R;

public final class OccupationChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the previous profession unchanged.
        switch (checkedId) {
            case R.id.rb_salaried:
                fragment.profession = "Salaried";
                break;
            case R.id.rb_business:
                fragment.profession = "Business";
                break;
            case R.id.rb_available:
                fragment.profession = "Available";
                break;
        }
    }

    public OccupationChangeListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
