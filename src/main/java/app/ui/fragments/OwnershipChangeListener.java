/*
 * Maps the checked ownership radio button to "Owner" or "Tenant" on EditProfileFragment, which
 * SubmitOnClickListener sends as ownership.
 */
package app.ui.fragments;

import android.widget.RadioGroup;

import com.zenrarex.rehwasi.R;

public final class OwnershipChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id keeps the previous value.
        switch (checkedId) {
            case R.id.rb_owner:
                fragment.ownership = "Owner";
                break;
            case R.id.rb_tenant:
                fragment.ownership = "Tenant";
                break;
        }
    }

    public OwnershipChangeListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
