/*
 * Shows the user's pets in a list, loads them from the server and deletes them on request. The
 * fragment is the adapter's removeListener, so a position picked in the list comes back through
 * onNumberPicked and becomes a removePets request. The pets list is changed inside the network
 * callbacks, and the adapter, built from that list, is notified after each change. A ViewSwitcher
 * shows child 0 while loading and child 1 once a reply is handled. Returning from AddPetsActivity
 * with RESULT_OK reloads the whole list.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.PetsModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.PetsAdapter;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.IntListener;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import retrofit2.Call;
import retrofit2.Response;

public class PetsFragment extends BaseFragment implements IntListener {

    public BaseRecyclerView petsRecyclerView;
    public ViewSwitcher viewSwitcher;
    public PetsAdapter petsAdapter;
    public Button addPetsButton;

    /**
     * The list is final and only cleared, refilled or shrunk in place; it is never reassigned
     * after being passed to the adapter.
     */
    public final ArrayList<PetsModel> pets=new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pets, container, false);
    }

    @Override
    public void bindViews(View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        petsRecyclerView = view.findViewById(R.id.rv_pets);
        addPetsButton = view.findViewById(R.id.btn_add_pets);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        addPetsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, AddPetsActivity.class);
                intent.putExtra("type","type");
                // The request code 31 is not checked on return; any RESULT_OK result reloads the
                // list.
                startActivityForResult(intent,31);
            }
        });
        viewSwitcher = view.findViewById(R.id.view_switcher);
        petsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // BaseRecyclerView is given the empty-state view and text it uses when the list has no
        // entries.
        petsRecyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_pets_found));
        petsAdapter = new PetsAdapter(activity, pets);

        // Setting the fragment as removeListener sends positions picked in the adapter to
        // onNumberPicked.
        petsAdapter.removeListener = this;
        petsRecyclerView.setAdapter(petsAdapter);

        petsAdapter.notifyDataSetChanged();

        // The first load runs once the adapter is attached, so the callbacks can notify it.
        loadPets();




    }

    public void loadPets() {
        try {
            // Child 0 stays visible until a callback switches to child 1; if no callback switches,
            // it remains.
            viewSwitcher.setDisplayedChild(0);
            // Clearing the shared instance first means getInstanceWithList does not return a
            // repository made for an earlier request with other callbacks.
            UserRepository.instance = null;
            UserRepository repositoryAPI = UserRepository.getInstanceWithList(new INetworkList<PetsModel>() {
                @Override
                public void onStart() {
                    dismissProgress();
                    showToastRes(R.string.some_thing_went_wrong);
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<PetsModel>> response) {
                    viewSwitcher.setDisplayedChild(1);

                    handleError(response);
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<PetsModel>> response) {
                    dismissProgress();
                    // The list is cleared before any check, so an unsuccessful reply or a missing
                    // body leaves it empty while the view still switches to child 1.
                    pets.clear();
                    if (response.isSuccessful() && response.body() != null) {
                        pets.addAll(response.body().getResponse());
                    }
                    petsAdapter.notifyDataSetChanged();
                    viewSwitcher.setDisplayedChild(1);
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgress();
                    showToastRes(R.string.some_thing_went_wrong);
                }
            }, SessionManager.accessToken);

            // The client uses the repository's token, taken from SessionManager.accessToken above,
            // and ListCallback is given the repository that holds the callbacks.
            ApiClient apiClient = ApiClient.getClient(repositoryAPI.token);
            Call<QualStandardResponseList<PetsModel>> call = apiClient.apiService.getPets();
            call.enqueue(new ListCallback(repositoryAPI));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onNumberPicked(int position) {
        try {
            // The id is read from pets at the picked position; an out-of-range position throws
            // here and is swallowed, so no request is sent.
            deletePet(position,pets.get(position).getId());
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public final void deletePet(int position, String id) {
        try {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            // The server is given only the pet's id, under the "id" key.
            params.put("id", id);
            UserRepository.instance = null;
            UserRepository repositoryAPI = UserRepository.getInstanceWithList(new INetworkList<String>() {
                @Override
                public void onStart() {
                    dismissProgress();
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<String>> response) {
                    dismissProgress();
                    handleError(response);
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<String>> response) {
                    dismissProgress();

                    // The local entry is removed only after a successful reply with a body, so a
                    // failed delete leaves the list as it was.
                    if (response.isSuccessful() && response.body() != null) {

                        pets.remove(position);
                        petsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgress();
                    showToastResOrError(R.string.some_thing_went_wrong);
                }
            }, SessionManager.accessToken);

            ApiClient apiClient = ApiClient.getClient(repositoryAPI.token);
            Call<QualStandardResponseList<String>> call = apiClient.apiService.removePets(params);
            call.enqueue(new ListCallback(repositoryAPI));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child result triggers a full reload from the server instead of adding the
        // new entry locally.
        if (resultCode == Activity.RESULT_OK) {
            loadPets();
        }
    }

}
