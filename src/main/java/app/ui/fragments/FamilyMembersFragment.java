/*
 * Lists the user's family members and lets the user add one. bindViews builds the recycler view
 * over the members list with an empty-state message. onViewCreated wires the add button and loads
 * at once, and loadMembers fetches the list and refills members in place. A RESULT_OK return from
 * a started activity triggers another loadMembers, so the list is refetched after an addition.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FamilyMemberAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.FamilyMember;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

import java.util.ArrayList;

import retrofit2.Response;

public class FamilyMembersFragment extends BaseFragment {

    public ViewSwitcher viewSwitcher;
    public FamilyMemberAdapter familyAdapter;
    /**
     * Final and only cleared or refilled, never reassigned, so the adapter built on it in
     * bindViews is always handed this same object.
     */
    public final ArrayList<FamilyMember> members = new ArrayList<>();

    @Override
    public void bindViews(View view) {
        BaseRecyclerView listView = view.findViewById(R.id.rv_family_members);
        viewSwitcher = view.findViewById(R.id.view_switcher);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_family_member_found));

        familyAdapter = new FamilyMemberAdapter(activity, R.layout.item_family_member, members);

        listView.setAdapter(familyAdapter);
        familyAdapter.notifyDataSetChanged();
    }

    public void loadMembers(){
        try{
            // Child 0 is the loading state; the callbacks switch to child 1 to show the list.
            viewSwitcher.setDisplayedChild(0);

            // reset the shared repository instance
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<FamilyMember>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<FamilyMember>> response) {
                    viewSwitcher.setDisplayedChild(1);
                    handleError(response);
                    familyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable error) {
                    showToastResOrError( R.string.some_thing_went_wrong);
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<FamilyMember>> response) {
                    // Cleared before the result is checked, so an unsuccessful response or null
                    // body leaves an empty list, and this method does not leave the loading child.
                    members.clear();

                    if (response.isSuccessful() && response.body() != null) {
                        viewSwitcher.setDisplayedChild(1);
                        // All items are appended right after the clear, so entries from an earlier
                        // load never remain.
                        members.addAll(response.body().getResponse());

                        familyAdapter.notifyDataSetChanged();
                    }
                }
            }, SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.getFamilyMembers()
            .enqueue(new ListCallback(repository));
        } catch (Exception e){
            // Exceptions while setting up the request are swallowed.
            e.getMessage();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_family, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any activity returning RESULT_OK, including the add
        // screen started with 45, triggers a reload.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            loadMembers();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddFamilyMemberActivity.class);
                // Started for a result so that onActivityResult can reload the list once a member
                // is added.
                startActivityForResult(intent, 45);
            }
        });

        // Runs the first load as soon as the view exists; bindViews has already created the
        // adapter it notifies.
        loadMembers();
    }
}
