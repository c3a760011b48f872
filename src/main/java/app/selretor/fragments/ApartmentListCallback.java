/*
 * Handles the result of an apartment list request for ReportAnyAccessActivity by filling two
 * fragments held by the activity's pager adapter: the apartment list and the inappropriate-report
 * list. On a successful response with a body, the same list goes into both fragments. Each
 * fragment then switches its view switcher to child 1 and notifies its adapter. onSuccess passes
 * the response to the activity's handleError, and onFailure shows a generic error toast.
 */
package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

import java.util.List;

import retrofit2.Response;

public class ApartmentListCallback implements INetworkList<Apartment> {

    /**
     * Both target fragments are reached through this activity's pagerAdapter, so they must exist
     * before onResponse runs.
     */
    public final ReportAnyAccessActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<Apartment>> response) {
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<Apartment>> response) {
        if (response.isSuccessful()) {
            QualStandardResponseList<Apartment> bList = response.body();
            // An unsuccessful status or a null body leaves both fragments untouched.
            if (bList != null) {
                ApartmentListFragment listFragment = activity.pagerAdapter.apartmentListFragment;
                List<Apartment> apartments = bList.getResponse();
                listFragment.viewSwitcher.setDisplayedChild(1);
                // addAll appends without clearing, so entries from an earlier response stay in the
                // list.
                listFragment.apartments.addAll(apartments);
                listFragment.apartmentAdapter.notifyDataSetChanged();
                InappropriateApartmentListFragment inappropriateFragment = activity.pagerAdapter.reportInappropriateFragment;
                List<Apartment> inappropriateApartments = response.body().getResponse();
                inappropriateFragment.switcher.setDisplayedChild(1);
                inappropriateFragment.apartments.addAll(inappropriateApartments);
                inappropriateFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    public ApartmentListCallback(ReportAnyAccessActivity activity) {
        this.activity = activity;
    }
}
