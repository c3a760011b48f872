/*
 * Hosts the party booking screen: the base activity inflates the returned layout id and places a
 * new AddPartyFragment in it.
 */
package com.zenrarex.rehwasi.ui.users.party;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragmentActivity;

public class AddPartyActivity extends BaseFragmentActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Fragment createFragment() {
        return new AddPartyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_frame_layout_without_tool;
    }
}
