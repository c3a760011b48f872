/*
 * Lists apartments and, when one is tapped, asks the server for that apartment's members. The
 * fragment registers itself as the adapter's click listener. onNumberPicked records the chosen id
 * and position, shows progress, and sends getApartmentsMembers with a ReportAccessMembersCallback
 * built around this fragment. The apartments list is shared with the adapter by reference.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.Apartment;

import java.util.ArrayList;

import app.ui.base.BaseFragment;
import app.ui.family.presenter.ReportAccessDialogFragment;
import app.session.IntListener;
import app.session.SessionManager;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;

public class ApartmentListFragment extends BaseFragment implements ReportAccessDialogFragment.ReportAccessListener, IntListener {

    public ViewSwitcher viewSwitcher;
    public BaseRecyclerView recyclerView;
    public ApartmentAdapter apartmentAdapter;
    /**
     * Both values are overwritten on each tap; selectedPosition is the adapter index that was
     * picked.
     */
    public String selectedApartmentId;
    public int selectedPosition;
    public ReportAccessDialogFragment reportDialog;

    public final ArrayList<Apartment> apartments = new ArrayList<>();

    public ApartmentListFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_report_club, container, false);
    }

    @Override
    public void bindViews(View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        apartmentAdapter = new ApartmentAdapter(context, apartments);
        recyclerView.setAdapter(apartmentAdapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_apartment_found));
        // Set after the adapter exists so taps on its rows route to onNumberPicked below.
        apartmentAdapter.itemClickListener = this;
    }

    @Override
    public void onNumberPicked(int position) {
        Apartment apartment = apartments.get(position);
        // The id is stored in a field before the request, so it is both sent and still available
        // after the call returns.
        selectedApartmentId = apartment.getId();
        selectedPosition = position;

        try {
            showProgress();
            // drop the cached repository so it is rebuilt with the new callback
            UserRepository.instance = null;
            // ReportAccessMembersCallback receives the result; the progress shown above is left to
            // it.
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new ReportAccessMembersCallback(this),
                    SessionManager.accessToken);
            // The client is built with the token the repository got from
            // SessionManager.accessToken, and ListCallback wraps that repository so the response
            // reaches the callback it was built with.
            ApiClient.getClient(repository.token).apiService
                    .getApartmentsMembers(selectedApartmentId)
                    .enqueue(new ListCallback(repository));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
