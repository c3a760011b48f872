/*
 * Shows guest accesses in a RecyclerView inside a ViewSwitcher: child 0 while a request runs,
 * child 1 once a response arrives. onViewCreated wires GuestAccessAdapter to the guestAccesses
 * list and posts loadGuestAccess 300 ms later. TabSelectionListener also calls loadGuestAccess
 * when tab 3 is picked. Each load clears UserRepository.instance and builds a repository around an
 * inline INetworkList. It then enqueues getGuestAccess with a ListCallback that wraps that
 * repository.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.GuestAccessModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import java.util.ArrayList;

import retrofit2.Response;

public class GuestAccessFragment extends BaseFragment {

    public GuestAccessAdapter adapter;
    public ViewSwitcher switcher;
    public BaseRecyclerView recyclerView;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     * It must be followed by notifyDataSetChanged.
     */
    public final ArrayList<GuestAccessModel> guestAccesses = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. That
     * thread runs the delayed load.
     */
    public final Handler handler = new Handler();

    public void loadGuestAccess() {
        // Both the delayed runnable and the tab listener can call this method. The check stops it
        // when the fragment is not attached.
        if (!isAdded())
            return;

        try {

            switcher.setDisplayedChild(0);
            // drop the previous repository instance before building a new one
            UserRepository.instance = null;
            // The anonymous callback closes over this fragment's switcher, list and adapter, so
            // responses update this instance's views.
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<GuestAccessModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResponse(Response<QualStandardResponseList<GuestAccessModel>> response) {
                    switcher.setDisplayedChild(1);
                    // The list is cleared before the success check. An unsuccessful response or a
                    // null body therefore leaves the list empty, and the adapter is still
                    // notified.
                    guestAccesses.clear();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            guestAccesses.addAll(response.body().getResponse());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable t) {
                    // This branch only shows a toast. It does not flip the switcher, so child 0
                    // stays displayed.
                    showToastRes(R.string.some_thing_went_wrong);
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<GuestAccessModel>> response) {
                    // This path shows the list view but leaves the list contents as they were.
                    switcher.setDisplayedChild(1);
                }
            }, SessionManager.accessToken);

            //loads data from apis
            ApiClient.getClient(repository.token).apiService.getGuestAccess().enqueue(new ListCallback(repository));

        } catch (Exception e) {
            // Any exception thrown while building or enqueueing the request is caught here, so
            // callers never see it.
            e.getMessage();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.gym_access_sub_frament, container, false);
    }

    @Override
    public void bindViews(View view) {
        TextView lastUpdateHint = view.findViewById(R.id.last_update_hint);
        switcher = view.findViewById(R.id.view_switcher);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is given the fragment's list by reference. It is empty until the first load
        // finishes.
        adapter = new GuestAccessAdapter(context, guestAccesses);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_entry_found));
        adapter.notifyDataSetChanged();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                loadGuestAccess();
            }
        };
        // The runnable is never removed, so if it fires after the fragment detaches, the isAdded
        // check in loadGuestAccess is what stops it.
        handler.postDelayed(runnable, 300);
    }
}
