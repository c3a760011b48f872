/*
 * Loads the family member list of CheckAddedFamilyMemberActivity from a network result. Each
 * method dismisses the progress indicator first. A failure shows the generic error toast, while
 * onSuccess passes the response to handleError and then refreshes the adapter.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FamilyMember;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.CheckAddedFamilyMemberActivity;

import retrofit2.Response;

public class FamilyMembersCallback implements INetworkList<FamilyMember> {

    public final CheckAddedFamilyMemberActivity familyActivity;

    public FamilyMembersCallback(CheckAddedFamilyMemberActivity activity) {
        familyActivity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        familyActivity.dismissProgress();
        familyActivity.showToastFromRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<FamilyMember>> response) {
        familyActivity.dismissProgress();
        familyActivity.handleError(response);
        familyActivity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        familyActivity.dismissProgress();

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<FamilyMember>> response) {
        familyActivity.dismissProgress();

        // The list is emptied on every response, so a successful one replaces the old members
        // instead of adding to them.
        familyActivity.familyMembers.clear();
        if (response.isSuccessful() && response.body() != null) {
            // getResponse supplies the new members, and the adapter is notified after the list has
            // changed so that the rows are redrawn from it.
            familyActivity.familyMembers.addAll(response.body().getResponse());
            familyActivity.adapter.notifyDataSetChanged();
        }
    }
}
