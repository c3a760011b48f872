/*
 * Validates the add-family-member form and, if it passes, sends the member's details to the
 * server, with FamilyMemberAddedCallback handling the reply. The name must be non-empty and a day
 * must be chosen; only the first failing check shows its toast. The request is built as a string
 * map and enqueued through the ApiClient service, with ListCallback wrapping the repository.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

import java.util.HashMap;

import app.helpers.EditTextUtils;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.helpers.AppUtils;

public final class FamilyMemberSubmitListener implements View.OnClickListener {
    public final AddFamilyMemberActivity activity;

    public FamilyMemberSubmitListener(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean validated = true;
        // Only the day text is checked here; month and year are read later without a check.
        if (EditTextUtils.isEmpty(activity.et_member_name)) {
            activity.showToastRes(R.string.enter_family_member_name);
            validated = false;
        } else if (activity.tv_date.getText().toString().trim().isEmpty()) {
            activity.showToastRes(R.string.enter_family_member_dob);
            validated = false;
        }

        if (validated) {
            try {
                activity.showProgress();
                UserRepository.instance = null;
                // The month, day and year texts are combined through the date_convert format. The
                // result of parseToSeconds on that string, with 8 passed as given, is sent as
                // dateOfBirth.
                String dateOfBirth = activity.getString(R.string.date_convert,
                        activity.tv_month.getText().toString().trim(),
                        activity.tv_date.getText().toString().trim(),
                        activity.tv_year.getText().toString().trim());
                HashMap<String, String> map = new HashMap<>();
                map.put("firstName", activity.et_member_name.getText().toString().trim());
                map.put("lastName", "");
                // gender is "1" when isMale is true and "2" otherwise. lastName is always sent
                // empty.
                map.put("gender", activity.isMale ? "1" : "2");
                map.put("mobile", activity.et_member_mobile.getText().toString().trim());
                map.put("dateOfBirth", String.valueOf(AppUtils.parseToSeconds(dateOfBirth, 8)));
                UserRepository repository = UserRepository.getInstanceWithList(new FamilyMemberAddedCallback(activity), SessionManager.accessToken);
                ApiClient.getClient(repository.token).apiService.userAddMember(map).enqueue(new ListCallback(repository));
            } catch (Exception e) {
                e.getMessage();
                activity.dismissProgress();
                activity.showToastRes(R.string.some_thing_went_wrong);
            }
        }
    }
}
