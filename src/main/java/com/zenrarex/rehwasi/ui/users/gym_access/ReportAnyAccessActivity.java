/*
 * Hosts two report pages in a ViewPager with a TabLayout built by hand above it. onCreate sets up
 * the toolbar, pager and tabs. onPostCreate schedules a single apartment request on a Handler,
 * whose reply goes to ApartmentListCallback, and onDestroy cancels it if it has not run yet. The
 * pager adapter keeps its two pages in fields so that the callback can reach them.
 */
package com.zenrarex.rehwasi.ui.users.gym_access;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;

import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.selretor.fragments.ApartmentListCallback;
import app.selretor.fragments.ApartmentListFragment;
import app.selretor.fragments.InappropriateApartmentListFragment;
import app.selretor.fragments.ReportTabListener;
import app.session.SessionManager;
import app.ui.base.BaseActivity;

/**
 * Report screen opened from the access tabs. Tab 0 reports an access by an apartment's members,
 * tab 1 reports inappropriate use. One apartment list request fills both tabs, through
 * ApartmentListCallback.
 */
public class ReportAnyAccessActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView title;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ReportPagerAdapter pagerAdapter;
    /**
     * Kept as fields so onDestroy can remove the exact runnable that is still pending.
     */
    public Handler handler;
    public Runnable loadApartmentsRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_any_access);

        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The built-in title is hidden and the heading is the layout's own title view, which
            // is set only when an action bar exists.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            title.setText(R.string.report_entry);
        }

        // The pages come from the adapter's two field instances and are managed by the activity's
        // fragment manager.
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Tab order matches the pages: the first tab added is the selected one.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_report_access), true);
        // The tabs are not linked to the ViewPager by the framework; tab selections go to
        // ReportTabListener.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_report_inappropriate), false);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new ReportTabListener(this));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The apartments are requested once, 200 ms after post-create, when both pages have their
        // views; ApartmentListCallback fills both lists.
        handler = new Handler();
        loadApartmentsRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The static repository instance is cleared before getInstanceWithList is
                    // called with this screen's callback and the session token.
                    UserRepository.instance = null;
                    UserRepository repository = UserRepository.getInstanceWithList(
                            new ApartmentListCallback(ReportAnyAccessActivity.this),
                            SessionManager.accessToken);
                    // ListCallback is given the repository that was built with
                    // ApartmentListCallback.
                    ApiClient.getClient(repository.token).apiService.getAllApartments()
                            .enqueue(new ListCallback(repository));
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        };
        // The no-argument Handler uses the looper of the thread it was created on, which is the
        // main thread in onPostCreate.
        handler.postDelayed(loadApartmentsRunnable, 200);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before onPostCreate ran; removing the
        // runnable stops the request from starting after destroy.
        if (handler != null) {
            handler.removeCallbacks(loadApartmentsRunnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow does anything, by calling onBackPressed; true is returned for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Both pages are created once and kept in fields, so ApartmentListCallback can fill them.
     */
    public class ReportPagerAdapter extends FragmentPagerAdapter {
        public final ApartmentListFragment apartmentListFragment = new ApartmentListFragment();
        public final InappropriateApartmentListFragment reportInappropriateFragment = new InappropriateApartmentListFragment();

        public ReportPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tabs added in onCreate.
            return 2;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 returns the inappropriate-use page.
            return position == 0 ? apartmentListFragment : reportInappropriateFragment;
        }
    }
}
