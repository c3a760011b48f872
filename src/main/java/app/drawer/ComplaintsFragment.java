/*
 * Shows the complaints returned by getMyComplaints in a recycler list and reloads them from the
 * server. bindViews binds the adapter to the shared complaints list, and loadComplaints shows
 * switcher child 0 before it sends the request. The request's result path runs through
 * ListCallback into the inline INetworkList callback, which refills the list and shows child 1.
 * Loading happens on every view creation and again when AddComplaintsActivity returns RESULT_OK.
 */
package app.drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.ComplaintModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.complaints.AddComplaintsActivity;

import app.adapter.ComplaintAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Response;

public class ComplaintsFragment extends BaseFragment {
    /**
     * Final, so the adapter's reference to this instance stays valid; the callbacks only clear and
     * refill it in place.
     */
    public final ArrayList<ComplaintModel> complaints = new ArrayList<>();
    public ComplaintAdapter adapter;
    /**
     * Child 0 is shown while a request is pending, and child 1 once a response arrives.
     */
    public ViewSwitcher viewSwitcher;

    @Override
    public void bindViews(View view) {
        BaseRecyclerView recyclerView = view.findViewById(R.id.rv_complaints);
        viewSwitcher = view.findViewById(R.id.view_switcher);
        TextView textView = view.findViewById(R.id.title);
        // The adapter wraps this same complaints list, so the callbacks below change the list and
        // then notify through adapter.notifyDataSetChanged().
        recyclerView.setAdapter(adapter = new ComplaintAdapter(activity, R.layout.item_complaint, complaints));
        // BaseRecyclerView shows the list_empty view with this text, for example after an
        // unsuccessful response leaves the list empty.
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_complaint_found));
        adapter.notifyDataSetChanged();
        // Clicks on the title go to ComplaintClickListener, which is given this fragment.
        textView.setOnClickListener(new ComplaintClickListener(this));
    }

    public final void loadComplaints() {
        // Set on every call, so a reload after adding a complaint shows the loading child again.
        viewSwitcher.setDisplayedChild(0);
        // The shared static instance is cleared just before getInstanceWithList is given this
        // fragment's callback.
        UserRepository.instance = null;
        BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<ComplaintModel>() {
            @Override
            public void onStart() {
                dismissProgress();
            }

            @Override
            public void onResponse(Response<QualStandardResponseList<ComplaintModel>> response) {
                // The list is cleared before anything is added, so a reload replaces rows instead
                // of appending them. If isSuccessful() fails or the body is null, the list is left empty.
                complaints.clear();
                if (response.isSuccessful() && response.body() != null) {
                    viewSwitcher.setDisplayedChild(1);
                    complaints.addAll(response.body().getResponse());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Response<QualStandardResponseList<ComplaintModel>> response) {
                // onSuccess shows child 1 but leaves the list untouched and passes the response to
                // handleError.
                viewSwitcher.setDisplayedChild(1);
                dismissProgress();
                handleError(response);
            }

            @Override
            public void onFailure(Throwable t) {
                dismissProgress();
                showToastResOrError(R.string.some_thing_went_wrong);
            }
        }, SessionManager.accessToken);
        // enqueue is asynchronous, so this method returns before any callback runs. The client is
        // built from the repository's token, and results come back through the ListCallback that
        // wraps the repository.
        ApiClient.getClient(repository.token).apiService.getMyComplaints().enqueue(new ListCallback(repository));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_complaint, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from AddComplaintsActivity triggers a reload; cancelling leaves
        // the current rows.
        if (requestCode == AddComplaintsActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadComplaints();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // viewSwitcher and adapter are set in bindViews, and loadComplaints uses them here.
        loadComplaints();
    }
}
