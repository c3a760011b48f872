/*
 * Lists the user's helpers, opens the add-helper screen, and confirms and removes a helper. The
 * adapter holds this fragment as both its removeListener and editListener. onNumberPicked shows a
 * confirmation whose Yes button hands the index and helper id to RemoveHelperClickListener, and
 * RemoveHelperCallback later deletes that entry from helpers and refreshes the adapter.
 * loadHelpers refills the same list after a RESULT_OK return; onViewCreated itself does not call
 * it.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HelperAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.IntListener;
import app.session.Marker;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.GetHelperModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import java.util.ArrayList;

import retrofit2.Response;

public class HelpersFragment extends BaseFragment implements IntListener, Marker {

    public ViewSwitcher viewSwitcher;
    /**
     * Final and refilled in place; RemoveHelperCallback removes from it by index, so its order
     * must match what the adapter shows.
     */
    public final ArrayList<GetHelperModel> helpers = new ArrayList<>();

    public HelperAdapter adapter;

    public void loadHelpers(){
        try{
            // Child 0 is the loading state; both callbacks switch to child 1.
            viewSwitcher.setDisplayedChild(0);

            // reset the shared repository instance
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList <GetHelperModel>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<GetHelperModel>> response) {
                    handleError(response);
                    viewSwitcher.setDisplayedChild(1);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable error) {
                    showToastResOrError( R.string.some_thing_went_wrong);
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<GetHelperModel>> response) {
                    // Clears first and always switches to the content child, so an unsuccessful
                    // response shows an empty list rather than the loader.
                    helpers.clear();
                    viewSwitcher.setDisplayedChild(1);
                    if (response.isSuccessful() && response.body() != null) {
                        helpers.addAll(response.body().getResponse());
                    }

                    adapter.notifyDataSetChanged();
                }
            }, SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.getMyHelper()
            .enqueue(new ListCallback(repository));
        } catch (Exception e){
            e.getMessage();
        }
    }



    @Override
    public void bindViews(View view) {
        BaseRecyclerView listView = view.findViewById(R.id.rv_helpers);
        viewSwitcher = view.findViewById(R.id.view_switcher);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_helpers_found));

        adapter = new HelperAdapter(activity, R.layout.item_helper, helpers);
        // Both listener slots point at this fragment; onNumberPicked is the IntListener method it
        // implements.
        adapter.removeListener = this;
        adapter.editListener = this;

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_helpers, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == AppCompatActivity.RESULT_OK) {
            // Any RESULT_OK reloads, whatever the request code; the add screen is started with 32.
            loadHelpers();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_add_helper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddHelperWithDoc.class);
                intent.putExtra("type","type");
                startActivityForResult(intent, 32);
            }
        });
    }

    public static final int NO_INDEX = 0;

    @Override
    public void onNumberPicked(int index) {
        // The index must be a valid position in helpers, or get throws IndexOutOfBoundsException;
        // the id is read now, so the dialog's listener keeps it even if the list later changes.
        String helperId = helpers.get(index).getId() ;

        // Not cancelable, so the dialog closes only through Yes or No; No just dismisses it.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.sure_for_remove_helper)
                .setMessage(R.string.make_sure_for_remove)
                .setPositiveButton(R.string.yes, new RemoveHelperClickListener(this, index, helperId))
                .setNegativeButton(R.string.no, new DismissClickListener(this))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
