/*
 * Shows the delivery visitors screen under a toolbar. The activity hands its layout id and a fresh
 * DeliveriesFragment to its base class, then binds the toolbar and title, installs the toolbar as
 * action bar with an up arrow and sets the title; the up arrow leads back through onBackPressed.
 */
package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragmentActivity;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.Fragment;

public class DeliveriesActivity extends BaseFragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.toolbar)public Toolbar mToolbar;
    @BindView(R.id.title)public TextView mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setSupportActionBar and setText, since both use the bound toolbar and title.
        ButterKnife.bind(DeliveriesActivity.this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle.setText(R.string.txt_delivery_visitor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        // True is returned for every item, not just home, so no item is passed on to the default
        // handling.
        return true;
    }

    @Override
    public Fragment createFragment() {
        return new DeliveriesFragment();
    }
}
