/*
 * Lists apartments. Picking one records its id and position, shows progress and requests that
 * apartment's members. ApartmentMembersCallback then opens the report dialog with the result. The
 * adapter reports taps through the IntListener method onNumberPicked, because the fragment sets
 * itself as the adapter's itemClickListener. The fragment also keeps the report dialog, which
 * ReportSubmitCallback later dismisses.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.IntListener;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.ui.family.presenter.ReportInappropriateDialogFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.Apartment;

import java.util.ArrayList;

public class InappropriateApartmentListFragment extends BaseFragment
        implements ReportInappropriateDialogFragment.ReportInappropriateListener, IntListener {

    /**
     * Shared by reference with ApartmentAdapter. selectedPosition indexes into this list.
     */
    public final ArrayList<Apartment> apartments = new ArrayList<>();
    /**
     * Set by ApartmentMembersCallback when the dialog is shown. It stays null until a member list
     * has loaded.
     */
    public ReportInappropriateDialogFragment reportDialog;
    public BaseRecyclerView recyclerView;
    public ViewSwitcher switcher;
    public ApartmentAdapter adapter;
    public String selectedApartmentId;
    /**
     * Set together with selectedApartmentId in onNumberPicked. ApartmentMembersCallback reads it
     * to find the apartment the members belong to.
     */
    public int selectedPosition;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_report_club, container, false);
    }

    @Override
    public void bindViews(View root) {
        switcher = root.findViewById(R.id.view_switcher);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new ApartmentAdapter(context, apartments);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_apartment_found));
        adapter.itemClickListener = this;
    }

    @Override
    public void onNumberPicked(int index) {
        // This lookup runs outside the try, so an index outside the list throws before any
        // progress is shown.
        selectedApartmentId = apartments.get(index).getId();
        selectedPosition = index;
        try {
            // The progress shown here is dismissed by ApartmentMembersCallback.
            showProgress();
            // drop the previous repository instance before building a new one
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new ApartmentMembersCallback(this), SessionManager.accessToken);
            //loads data from apis
            ApiClient.getClient(repository.token).apiService.getApartmentsMembers(selectedApartmentId).enqueue(new ListCallback(repository));

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
