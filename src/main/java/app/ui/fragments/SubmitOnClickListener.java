/*
 * Drives the edit and save button of EditProfileFragment. A tap outside edit mode turns editing
 * on. A tap in edit mode with a valid form turns it off, copies the form into personalInfo, saves
 * that to the session, and sends the fields to updateProfile, with ProfileUpdateCallback receiving
 * the result. A tap in edit mode with an invalid form changes nothing.
 */
package app.ui.fragments;

import android.view.View;

import app.network.UserRepository;
import app.session.SessionManager;

import com.zenrarex.rehwasi.R;

import java.util.HashMap;

public final class SubmitOnClickListener implements View.OnClickListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View v) {
        EditProfileFragment target = this.fragment;
        // Toggles edit mode; leaving edit mode with a valid form submits the profile
        if (!target.editable || target.validateForm()) {
            // The assignment flips editable and passes the new value to setEditable in one step.
            target.setEditable(target.editable = !target.editable);
            // After the flip, false means the user just left edit mode, and validateForm runs
            // again before sending.
            if (!target.editable && target.validateForm()) {
                try {
                    this.fragment.showProgress();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ownership", this.fragment.ownership);
                    params.put("occupation", this.fragment.profession);
                    // dobMillis is sent as a decimal string of seconds, as DateSetListener stores
                    // it.
                    params.put("dateOfBirth", String.valueOf(this.fragment.dobMillis));
                    params.put("organization", this.fragment.organisationInput.getText().toString().trim());
                    params.put("previousLocality", this.fragment.townInput.getText().toString().trim());
                    // Gender is 1 when rb_male is checked and 2 in any other state, including no
                    // selection, where the id is -1.
                    params.put("gender", String.valueOf((this.fragment.genderGroup.getCheckedRadioButtonId() == R.id.rb_male) ? 1 : 2));

                    // personalInfo is updated and saved locally before the request, so the session
                    // copy changes whether or not the network call succeeds; gender is sent but
                    // not written here.
                    this.fragment.personalInfo.setOwnership(this.fragment.ownership);
                    this.fragment.personalInfo.setOccupation(this.fragment.profession);
                    this.fragment.personalInfo.setDateOfBirth(String.valueOf(this.fragment.dobMillis));
                    this.fragment.personalInfo.setOrganization(this.fragment.organisationInput.getText().toString().trim());
                    this.fragment.personalInfo.setPreviousLocality(this.fragment.townInput.getText().toString().trim());
                    SessionManager.getInstance().savePersonalInfo(this.fragment.activity, this.fragment.personalInfo);

                    UserRepository.instance = null;
                    UserRepository.getInstanceWithList(new ProfileUpdateCallback(this.fragment), SessionManager.accessToken).updateProfile(params);
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }
    }

    public SubmitOnClickListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
