package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

import java.util.List;

/**
 * Fills both apartment tabs of ReportAnyAccessActivity from one apartment-list response.
 */
public class ApartmentListCallback implements INetworkList<Apartment> {

    public final ReportAnyAccessActivity activity;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(q.y<QualStandardResponseList<Apartment>> response) {
        activity.handleError(response);
    }

    @Override
    public void onResponse(q.y<QualStandardResponseList<Apartment>> response) {
        if (response.a()) {
            QualStandardResponseList<Apartment> bList = response.b;
            if (bList != null) {
                ApartmentListFragment listFragment = activity.pagerAdapter.apartmentListFragment;
                List<Apartment> apartments = bList.getResponse();
                listFragment.viewSwitcher.setDisplayedChild(1);
                // Entries are appended without clearing first, so a second successful response
                // adds the same rows again in both tabs.
                listFragment.apartments.addAll(apartments);
                listFragment.adapter.a_4.a();
                ApartmentAccessFragment accessFragment = activity.pagerAdapter.apartmentAccessFragment;
                // This reads the same response list as above, so both fragments get identical
                // rows.
                List<Apartment> accessApartments = response.b.getResponse();
                accessFragment.viewSwitcher.setDisplayedChild(1);
                accessFragment.apartments.addAll(accessApartments);
                accessFragment.adapter.a_4.a();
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
