/*
 * Hosts the pending-request list by giving its base class a frame layout and a new
 * PendingRequestFragment. It then sets up the toolbar as the action bar, with an up button and the
 * screen title.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrarex.rehwasi.R;

import app.ui.base.BaseFragmentActivity;

public class PendingRequestsActivity extends BaseFragmentActivity {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView mTitle;

    @Override
    public Fragment createFragment() {
        return new PendingRequestFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the toolbar and title are looked up among the
        // window's views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            mTitle.setText(R.string.txt_pending_request);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back; every item, including unknown ones, is reported as handled by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
