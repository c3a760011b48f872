package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseFragmentActivity;

import com.zenrarex.rehwasi.R;

import d.m.b.q_2;

/**
 * Hosts a DeliveriesFragment in the frame layout given by getLayoutId, under a toolbar with the
 * delivery-visitor title.
 */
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
        // Binding must come before S0 and setText, since both use the bound toolbar and title.
        ButterKnife.bind(DeliveriesActivity.this);
        S0(mToolbar);
        if (O0() != null) O0().m(true);
        mTitle.setText(R.string.txt_delivery_visitor);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no selection is passed on. Only home acts, and it acts
        // as back.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return true;
    }

    @Override
    public q_2 createFragment() {
        return new DeliveriesFragment();
    }
}
