/*
 * Shows and edits the signed-in user's personal details: town, organisation, date of birth,
 * gender, profession and ownership. bindViews first fills the form from the session's cached
 * PersonalInfo. onViewCreated relies on those bound views: it wires listener objects that each
 * receive this fragment, locks the form with setEditable, and 300 ms later starts loadProfile,
 * which fetches fresh data and overwrites the same widgets. The public fields are the state those
 * listener objects and ProfileUpdateCallback can reach. validateForm checks the three text inputs,
 * and setEditable switches the form between read-only and editing.
 */
package app.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import app.helpers.AppUtils;
import app.network.UserRepository;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.helpers.EditTextUtils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class EditProfileFragment extends BaseFragment  {
    public PersonalInfo personalInfo;
    public ViewSwitcher viewSwitcher;
    public EditText dobInput,townInput,organisationInput;
    public RadioGroup professionGroup,genderGroup, ownershipGroup;
    public String profession,ownership;
    public RadioButton ownerRadio,tenantRadio,maleRadio,femaleRadio,businessRadio,salariedRadio,availableRadio;
    public Button doneButton;
    /**
     * Date of birth in epoch milliseconds, parsed from the model's string through Double, so a
     * value like "1.5E12" becomes 1500000000000; held alongside the formatted text shown in
     * dobInput.
     */
    public long dobMillis;
    public DatePickerDialog datePicker;
    /**
     * Starts false, so the form opens read-only when onViewCreated passes it to setEditable.
     */
    public boolean editable = false;

    @Override
    public void bindViews(View view) {
        // Cached profile from the session; when it is null the form stays blank until loadProfile
        // answers.
        personalInfo = SessionManager.getInstance().getPersonalInfo(activity);
        dobInput = view.findViewById(R.id.tv_dob);
        viewSwitcher = view.findViewById(R.id.view_switcher);
        townInput = view.findViewById(R.id.tv_local_town);
        organisationInput = view.findViewById(R.id.tv_organisation);
        professionGroup = view.findViewById(R.id.rg_profession);
        genderGroup = view.findViewById(R.id.rg_gender);
        ownershipGroup = view.findViewById(R.id.rg_ownership);
        doneButton = view.findViewById(R.id.btn_done);
        ownerRadio = view.findViewById(R.id.rb_owner);
        tenantRadio = view.findViewById(R.id.rb_tenant);
        maleRadio = view.findViewById(R.id.rb_male);
        femaleRadio = view.findViewById(R.id.rb_female);
        businessRadio = view.findViewById(R.id.rb_business);
        salariedRadio = view.findViewById(R.id.rb_salaried);
        availableRadio = view.findViewById(R.id.rb_available);

        // Typing into the date field is blocked here; setEditable later resets its focusability
        // from its own flag.
        dobInput.setFocusable(false);

        if (personalInfo != null) {
            try {
                // Gender code 1 checks male; any other code, such as 0 or 2, checks female.
                genderGroup.check(personalInfo.getGender() == 1 ? R.id.rb_male : R.id.rb_female);
                profession = personalInfo.getOccupation();
                townInput.setText(personalInfo.getPreviousLocality());
                organisationInput.setText(personalInfo.getOrganization());
                // A null or non-numeric date string throws here, and the catch below skips every
                // later step, leaving profession and ownership as they were.
                dobMillis = (long)Double.parseDouble(personalInfo.getDateOfBirth());
                dobInput.setText(AppUtils.formatTimestamp(dobMillis,3));
                // Case-insensitive match, so "SALARIED" checks salaried and every other occupation
                // checks business; a null occupation throws into the catch.
                if (personalInfo.getOccupation().equalsIgnoreCase("Salaried")){
                    professionGroup.check(R.id.rb_salaried);
                }
                else{
                    professionGroup.check(R.id.rb_business);
                }
                // A null ownership leaves both ownership radios unchecked and the ownership field
                // null.
                if (personalInfo.getOwnership() != null){
                    // Only "Owner", ignoring case, checks owner; any other non-null value checks
                    // tenant.
                    ownershipGroup.check(personalInfo.getOwnership().equalsIgnoreCase("Owner") ? R.id.rb_owner : R.id.rb_tenant);
                    ownership = personalInfo.getOwnership();

                }

            } catch (Exception e) {
                // Failures only print the trace; widgets filled before the failing step keep their
                // values.
                e.printStackTrace();
            }
        }
    }

    public void loadProfile(){
        try{
            // Child 0 of the switcher is the loading state; child 1, the form, is shown only after
            // a usable response.
            viewSwitcher.setDisplayedChild(0);

            // reset the shared repository instance
            UserRepository.instance = null;
            UserRepository.getInstance(new INetwork<PersonalInfo>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponse<PersonalInfo>> response) {
                    // isAdded guards getString and the widget updates below for the case where the
                    // fragment was detached while the request was in flight.
                    if (response.isSuccessful() && response.body() != null && isAdded()){
                        viewSwitcher.setDisplayedChild(1);
                        // Replaces the session copy held in personalInfo with the server's data.
                        personalInfo = response.body().getData();


                        if (personalInfo.getOwnership() != null){
                            ownershipGroup.check(personalInfo.getOwnership().equalsIgnoreCase("Owner") ? R.id.rb_owner : R.id.rb_tenant);
                            ownership = personalInfo.getOwnership();
                        }
                        genderGroup.check(personalInfo.getGender() == 1 ? R.id.rb_male : R.id.rb_female);
                        profession = personalInfo.getOccupation();
                        // Compared trimmed and lower-cased against the localized labels. An
                        // unmatched or missing profession leaves the current check unchanged.
                        if (profession == null) {
                            // no profession saved yet
                        } else if (profession.trim().toLowerCase().equals(getString(R.string.businessman).trim().toLowerCase())) {
                            businessRadio.setChecked(true);
                        } else if (profession.trim().toLowerCase().equals(getString(R.string.salaried).trim().toLowerCase())) {
                            salariedRadio.setChecked(true);
                        } else if (profession.trim().toLowerCase().equals(getString(R.string.available).trim().toLowerCase())) {
                            availableRadio.setChecked(true);
                        }
                        if (personalInfo != null){
                            townInput.setText(personalInfo.getPreviousLocality());
                            organisationInput.setText(personalInfo.getOrganization());
                            // dobMillis is reassigned inline, so the numeric date and the
                            // displayed text change together.
                            dobInput.setText(AppUtils.formatTimestamp(dobMillis = (long)Double.parseDouble(personalInfo.getDateOfBirth()),3));
                        }

                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    showToastResOrError(R.string.some_thing_went_wrong);
                }

                @Override
                public void onResponse(Response<QualStandardResponse<PersonalInfo>> response) {
                    handleError(response);
                }
            }, SessionManager.accessToken).fetchPersonalInfo();
        } catch (Exception e){
            // Exceptions while building the request are swallowed, leaving the switcher on its
            // loading child.
            e.getMessage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created with year, month and day of 0; the dialog calls DateSetListener when a date is
        // set.
        datePicker = new DatePickerDialog(context, new DateSetListener(this), 0, 0, 0);
        // Caps selection at now plus one second, so no future date of birth can be picked.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);

        ownershipGroup.setOnCheckedChangeListener(new OwnershipChangeListener(this));
        professionGroup.setOnCheckedChangeListener(new OccupationChangeListener(this));
        dobInput.setOnClickListener(new ShowDialogOnClickListener(this));
        dobInput.setOnFocusChangeListener(new ShowDialogOnFocusListener(this));
        doneButton.setOnClickListener(new SubmitOnClickListener(this));

        // new Handler() binds to the current thread's looper, the main thread here, so loadProfile
        // runs on it 300 ms later, after setEditable below has already locked the form.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadProfile();
            }
        }, 300);
        // Applied right away with the current flag, false unless changed first, so the cached
        // values show read-only while the fetch is pending.
        setEditable(editable);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_details, container, false);
    }

    /**
     * Checks town, then organisation, then date of birth, and toasts the first empty one: with
     * town filled and organisation empty it shows please_enter_organisation and returns false.
     * Returns true only when all three have text.
     */
    public final boolean validateForm() {
        int messageRes = 0;

        if (EditTextUtils.isEmpty(townInput)) {
            messageRes = R.string.please_enter_town;
        } else if (EditTextUtils.isEmpty(organisationInput)) {
            messageRes = R.string.please_enter_organisation;
        } else if (!EditTextUtils.isEmpty(dobInput)) {
            return true;
        } else {
            messageRes = R.string.please_enter_dob;
        }

        showToastResOrError(messageRes);
        return false;
    }
    /**
     * Toggles every radio and text input together; in read-only mode the inputs lose focusability,
     * cursor and outline background.
     */
    public final void setEditable(boolean isEnabled) {
        ownerRadio.setClickable(isEnabled);
        tenantRadio.setClickable(isEnabled);
        maleRadio.setClickable(isEnabled);
        femaleRadio.setClickable(isEnabled);
        businessRadio.setClickable(isEnabled);
        salariedRadio.setClickable(isEnabled);
        availableRadio.setClickable(isEnabled);

        townInput.setClickable(isEnabled);
        townInput.setFocusable(isEnabled);
        townInput.setFocusableInTouchMode(isEnabled);
        townInput.setCursorVisible(isEnabled);
        townInput.setBackgroundResource(isEnabled ? R.drawable.ic_edt_out_line : android.R.color.transparent);
        organisationInput.setClickable(isEnabled);
        organisationInput.setFocusable(isEnabled);
        organisationInput.setFocusableInTouchMode(isEnabled);
        organisationInput.setCursorVisible(isEnabled);
        organisationInput.setBackgroundResource(isEnabled ? R.drawable.ic_edt_out_line : android.R.color.transparent);
        dobInput.setEnabled(isEnabled);
        // The date field stays non-clickable in both modes; when editing it is enabled and
        // focusable, so it responds through focus changes, which ShowDialogOnFocusListener
        // receives.
        dobInput.setClickable(false);
        dobInput.setFocusable(isEnabled);
        dobInput.setCursorVisible(isEnabled);
        dobInput.setBackgroundResource(isEnabled ? R.drawable.ic_edt_out_line : android.R.color.transparent);

        // Label is update_your_profile while editing and edit_your_profile while read-only; the
        // selected state mirrors the flag.
        doneButton.setText(getString(isEnabled ? R.string.update_your_profile : R.string.edit_your_profile));
        doneButton.setSelected(isEnabled);
    }

}
