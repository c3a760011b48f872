/*
 * Hosts two ParkingFragment pages in a ViewPager with tabs and passes the presenter's answers to
 * them. The pages array is created with the activity and given to the pager as is.
 * showUserReportedParking and showAllReportedParking write to index 0 and index 1 directly,
 * whether or not that page has its view yet, and ParkingFragment keeps such early lists until it
 * does. Loading state goes to whichever page is current when it is reported.
 */
package com.zenrarex.rehwasi.ui.users.parking;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Parking;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModelActivity;
import app.ui.base.PresenterContract;

import parking.reported.WrongParkingPresenter;
import parking.reported.WrongParkingView;

import java.util.List;

/**
 * Wrong parkings in two pages: page 0 those this user reported, page 1 all reported in the
 * society. Both are loaded on start; pulling a page down reloads that page.
 */
public class WrongParkingActivity extends BaseViewModelActivity implements WrongParkingView {

    public WrongParkingPresenter presenter;
    public ViewPager viewPager;
    /**
     * The order of these two pages must match getPageTitle and the two show methods.
     */
    public final ParkingFragment[] pages = {new ParkingFragment(), new ParkingFragment()};

    @Override public PresenterContract createViewModel(ApplicationComponent injector) {
        AppComponent component = (AppComponent) injector;
        return presenter = component.wrongParkingPresenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_parking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.title)).setText(R.string.wrong_parkings);

        viewPager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; the other
        // goes no further than started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 gets the all-reports title.
                return getString(position == 0 ? R.string.reported_by_me : R.string.all_reports);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // Both loads start after viewPager is set, because showLoading reads its current item.
        presenter.loadUserReportedParking();
        presenter.loadAllReportedParking();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, not only home.
        return true;
    }

    //----------------------------------------------------------------------------------------------
    // WrongParkingView
    //----------------------------------------------------------------------------------------------

    @Override
    public void showLoading(boolean show) {
        // The spinner is set on the page shown when this is called.
        pages[viewPager.getCurrentItem()].setRefreshing(show);
    }

    @Override
    public void showUserReportedParking(List<Parking> parkingReports) {
        pages[0].showParkings(parkingReports);
    }

    @Override
    public void showAllReportedParking(List<Parking> parkingReports) {
        pages[1].showParkings(parkingReports);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        // General loading and pull-to-refresh share one display: the current page's spinner.
        showLoading(pullToRefresh);
    }
}
