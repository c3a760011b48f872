/*
 * Shows the family members added so far and lets the user add more or confirm the list. The
 * adapter wraps the familyMembers list. onPostCreate requests the members from the server with a
 * progress indicator, and a successful return from AddFamilyMemberActivity requests them again.
 * Confirming stores login state 7 and opens AddHelperWithDoc.
 */
package com.zenrarex.rehwasi.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.FamilyMember;

import app.adapter.FamilyMemberAdapter;
import app.ui.base.BaseActivity;
import app.ui.family.listeners.FamilyMembersCallback;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.Navigator;
import app.session.SessionManager;

import java.util.ArrayList;

public class CheckAddedFamilyMemberActivity extends BaseActivity {
    public BaseRecyclerView memberList;
    public FamilyMemberAdapter adapter;

    /**
     * Final, so the adapter keeps the same list instance for the whole life of the activity.
     */
    public final ArrayList<FamilyMember> familyMembers = new ArrayList<>();

    public static final int DEFAULT_REQUEST = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.check_family_member);

        memberList = findViewById(R.id.rv_family_members);

        adapter = new FamilyMemberAdapter(
                this, R.layout.item_family_member, familyMembers);
        memberList.setAdapter(adapter);
        // Gives the list a view and message to show when it has no members.
        memberList.setEmptyMessage(findViewById(R.id.list_empty),
                getString(R.string.no_family_member_found));

        // notify the list that its data changed
        adapter.notifyDataSetChanged();

        findViewById(R.id.bt_correct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores state 7, just before the helper screen that stores 8.
                SessionManager.getInstance().saveLoginState(CheckAddedFamilyMemberActivity.this,
                        7);
                Navigator.getInstance().startActivityWithTransition(CheckAddedFamilyMemberActivity.this,
                        AddHelperWithDoc.class,
                        1,
                        null,
                        null,
                        false);
            }
        });

        // "add" opens the member form for a result (DEFAULT_REQUEST); a member added reloads the list
        findViewById(R.id.btn_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CheckAddedFamilyMemberActivity.this, AddFamilyMemberActivity.class), DEFAULT_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-member screen triggers a reload, and it runs without a
        // progress indicator.
        if (requestCode == DEFAULT_REQUEST && resultCode == RESULT_OK) {
            // Clears the shared repository instance before passing in this request's callback, as
            // the first load in onPostCreate does.
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new FamilyMembersCallback(this), SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.getFamilyMembers().enqueue(new ListCallback(repository));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // The first load runs after onCreate has bound the list and adapter. Any exception
            // while it starts is ignored.
            showProgress();
            UserRepository.instance = null;
            BaseNetworkRepository userRepository =
                    UserRepository.getInstanceWithList(new FamilyMembersCallback(this), SessionManager.accessToken);
            ApiClient.getClient(userRepository.token).apiService.getFamilyMembers()
                    .enqueue(new ListCallback(userRepository));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
