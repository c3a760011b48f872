/*
 * Shows the user's vehicles in a list. They are fetched from getAllVehicles into the vehicles list
 * that VehicleAdapter renders. bindViews must run before loadVehicles, which uses viewSwitcher and
 * adapter. The add button opens UserAddVehicleActivity with request code 46, and an OK result for
 * that code reloads the list.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VehicleAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.Vehicles;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

import java.util.ArrayList;

import retrofit2.Response;

public class VehicleListFragment extends BaseFragment {
    /**
     * Final, so the adapter keeps one list instance that each load clears and refills in place.
     */
    public final ArrayList<Vehicles> vehicles = new ArrayList<>();
    public VehicleAdapter adapter;
    public ViewSwitcher viewSwitcher;

    @Override
    public void bindViews(View mainView) {
        BaseRecyclerView rv = mainView.findViewById(R.id.rv_vehicles);
        viewSwitcher = mainView.findViewById(R.id.view_switcher);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // BaseRecyclerView shows list_empty with this message when the adapter has no items.
        rv.setEmptyMessage(mainView.findViewById(R.id.list_empty), getString(R.string.no_vehicle_found));
        rv.setAdapter(adapter = new VehicleAdapter(activity, vehicles));

        mainView.findViewById(R.id.btn_add_vehicle).setOnClickListener(view -> {
            Intent intent = new Intent(activity, UserAddVehicleActivity.class);
            intent.putExtra("type", "type");
            // Request code 46 is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 46);
        });
    }


    public void loadVehicles() {
        try {
            // Child 0 is shown before the request; only a successful response moves the switcher
            // to child 1.
            viewSwitcher.setDisplayedChild(0);
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<Vehicles>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(Response<QualStandardResponseList<Vehicles>> response) {
                    // Cleared before the success check, so a failed response leaves the list empty
                    // and the switcher on child 0.
                    vehicles.clear();
                    if (response.isSuccessful() && response.body() != null) {
                        viewSwitcher.setDisplayedChild(1);
                        vehicles.addAll(response.body().getResponse());
                    }
                    // Notified in both branches, so a failed load also removes stale rows from the
                    // screen.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<Vehicles>> response) {
                    // The response is passed to BaseFragment's handleError.
                    handleError(response);
                }

                @Override
                public void onFailure(Throwable t) {
                    // On a network failure the list is left as it was and the switcher stays on
                    // child 0.
                    showToastResOrError(R.string.some_thing_went_wrong);
                }

            }, SessionManager.accessToken);
            // Runs asynchronously; the anonymous callback above receives the result through
            // ListCallback.
            ApiClient.getClient(repository.token).apiService.getAllVehicles().enqueue(new ListCallback(repository));
        } catch (Exception e) {
           e.getMessage();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_vehicle, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK for request 46; a cancelled add keeps
        // the current list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 46) {
                loadVehicles();
            }
        }
    }
}
