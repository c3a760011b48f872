/*
 * Sends the personal info form to the server, with PersonalInfoSaveCallback handling the reply.
 * The form covers date of birth, the owner or tenant choice and the previous locality. A missing
 * day stops the submit with a toast.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

import java.util.HashMap;
import java.util.Objects;

import app.network.UserRepository;
import app.session.SessionManager;
import app.helpers.AppUtils;

public final class PersonalInfoSubmitListener implements View.OnClickListener {
    public final UserPersonalInfoActivity activity;

    public PersonalInfoSubmitListener(UserPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(activity);
        try {
            // Only the day is checked. An empty day returns before progress is shown, so nothing
            // needs dismissing.
            if (activity.dateText.getText().toString().trim().equals("")) {
                activity.showToastFromRes(R.string.hint_select_date_of_birth);
                return;
            }
            activity.showProgress();
            UserRepository.instance = null;
            String dob = activity.getString(R.string.date_convert,
                    activity.monthText.getText().toString().trim(),
                    activity.dateText.getText().toString().trim(),
                    activity.yearText.getText().toString().trim());
            HashMap<String, String> map = new HashMap<>();
            // ownership sends the visible label text of the chosen option: owner when
            // ownerSelected is true and tenant otherwise, not a code.
            map.put("ownership", (activity.ownerSelected ? activity.ownerText : activity.tenantText).getText().toString().trim());
            // dateOfBirth is built as in FamilyMemberSubmitListener: month, day and year go
            // through date_convert, and the result of parseToSeconds with 8 is sent as a string.
            map.put("dateOfBirth", String.valueOf(AppUtils.parseToSeconds(dob, 8)));
            map.put("previousLocality", activity.localityEdit.getText().toString().trim());
            UserRepository.getInstanceWithList(
                    new PersonalInfoSaveCallback(activity),
                    SessionManager.accessToken)
                    .updateProfile(map);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
