/*
 * Hosts the admin chat screen. It binds the toolbar and title, makes the toolbar the action bar
 * with an up arrow, and gives the base class a frame layout and a ChatWithAdminFragment to show.
 * Pressing the up arrow works like the back button.
 */
package com.zenrarex.rehwasi.ui.users.conversion;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrarex.rehwasi.R;

import app.ui.base.BaseFragmentActivity;

public class ChatWithAdminActivity extends BaseFragmentActivity {

    //----------------------------------------------------------------------------------------------
    // View
    //----------------------------------------------------------------------------------------------

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.title) public TextView mTitle;

    //----------------------------------------------------------------------------------------------
    // LifeCycle
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binding fills mToolbar and mTitle from the window's views, so it must come before the
        // lines below that use them. If either view is missing, binding throws.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // getSupportActionBar() can return null, so it is checked before it is used.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mTitle.setText(R.string.conversion_with_admin);
    }

    //----------------------------------------------------------------------------------------------
    // Menu Action
    //----------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item, home or not, is reported as handled, because true is returned in all cases.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    //----------------------------------------------------------------------------------------------
    // Create fragment
    //----------------------------------------------------------------------------------------------

    @Override
    public Fragment createFragment() {

        // All of the chat work happens in this fragment; the activity only supplies it.
        return new ChatWithAdminFragment();
    }

    //----------------------------------------------------------------------------------------------
    // OverRide
    //----------------------------------------------------------------------------------------------

    @Override
    public int getLayoutId() {

        // The base class inflates this layout id to hold the fragment.
        return R.layout.layout_frame_layout;
    }
}
