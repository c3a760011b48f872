/*
 * Shows a list of helpers for one chosen day, with their check-in and check-out times. onCreate
 * builds the list, links the date label to a picker and the pull-down gesture to a reload, then
 * calls showDay for today. Both showDay and onDateSet end in presenter.loadHelpers, which receives
 * dateSeconds as a string. The presenter answers through the HelpersView methods: showHelpers
 * replaces the logs list that HelperLogAdapter reads, setRefreshing drives the pull-down spinner,
 * and setLoading and showError map to the base activity's progress display and toast. presenter is
 * assigned only in createViewModel, so that must run before showDay.
 */
package com.zenrarex.rehwasi.ui.users.logs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.HelpersModels;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.helpers.AppUtils;
import app.helpers.presenter.HelpersContract;
import app.helpers.presenter.HelpersView;
import app.ui.base.BaseViewModelActivity;
import app.ui.base.PresenterContract;
import app.ui.family.presenter.DatePickerDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The helpers' check-in and check-out times of one day. The day starts as today; picking another
 * loads its log, and pulling down reloads it.
 */
public class HelperLogsActivity extends BaseViewModelActivity
        implements HelpersView, DatePickerDialogFragment.DateSelectedListener {

    /**
     * Assigned only by createViewModel; every load and reload goes through it.
     */
    public HelpersContract presenter;
    /** The shown day, as epoch seconds of its local midnight; sent as the "date" filter. */
    public long dateSeconds;
    /**
     * Backing list of HelperLogAdapter; showHelpers changes it in place and it is never
     * reassigned, so the adapter always reads this same instance.
     */
    public final ArrayList<HelpersModels> logs = new ArrayList<>();
    public HelperLogAdapter adapter;
    public TextView dateView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * The injector is cast to AppComponent, so any other ApplicationComponent fails with
     * ClassCastException; the provided presenter is both stored in the field and returned.
     */
    @Override public PresenterContract createViewModel(ApplicationComponent injector) {
        AppComponent component = (AppComponent) injector;
        return presenter = component.helpersPresenterProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_logs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.title)).setText(R.string.title_helper_log);

        dateView = findViewById(R.id.tv_log_date);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        BaseRecyclerView recyclerView = findViewById(R.id.base_recycler);
        adapter = new HelperLogAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyMessage(findViewById(R.id.list_empty), getString(R.string.no_helper_found));

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new picker, and the picker reports back through onDateSet
                // because this activity is set as its listener.
                DatePickerDialogFragment picker = new DatePickerDialogFragment();
                // Only past days have a log.
                picker.dateRestriction = 1;
                picker.listener = HelperLogsActivity.this;
                picker.show(getSupportFragmentManager(), DatePickerDialogFragment.class.getSimpleName());
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the current dateSeconds, so a pull reloads the day on screen rather than
                // today.
                presenter.reloadHelpers(String.valueOf(dateSeconds));
            }
        });

        // Calendar.MONTH is zero-based, which is the form showDay expects, so today's fields pass
        // through unchanged.
        Calendar today = Calendar.getInstance();
        showDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Integer.parseInt throws NumberFormatException if the picker hands over a non-numeric field;
     * for example, month "3" becomes Calendar month 2.
     */
    @Override
    public void onDateSet(String day, String month, String year) {
        // The picker's month is 1-based.
        showDay(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
    }

    /**
     * Every change of day goes through here. It sets dateSeconds, then the label, then starts a
     * load, so the label and any later pull-down refresh use the new day.
     */
    public final void showDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes hour, minute, second and millisecond; without it the current time of day
        // would stay in the calendar and dateSeconds would not be the day's midnight.
        calendar.clear();
        calendar.set(year, month, day);
        // Integer division of milliseconds by 1000 loses nothing here because the millisecond
        // field was cleared; for example, 86,400,000 ms gives 86,400.
        dateSeconds = calendar.getTimeInMillis() / 1000;
        dateView.setText(AppUtils.formatTimestamp(dateSeconds, 3));
        presenter.loadHelpers(String.valueOf(dateSeconds));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, not only home, so every item is reported as handled.
        return true;
    }

    //----------------------------------------------------------------------------------------------
    // HelpersView
    //----------------------------------------------------------------------------------------------

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void showHelpers(List<HelpersModels> models) {
        // The list is cleared before filling, so it holds only the latest answer; a null list
        // leaves it empty.
        logs.clear();
        if (models != null) {
            logs.addAll(models);
        }
        // A full refresh, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * One row a helper: the name and the check-in and check-out times; a helper still inside has
     * no check-out yet.
     */
    public class HelperLogAdapter extends RecyclerView.Adapter<HelperLogAdapter.LogViewHolder> {

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogViewHolder(LayoutInflater.from(HelperLogsActivity.this).inflate(R.layout.item_helper_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            HelpersModels log = logs.get(position);
            // A log without helper info shows an empty name instead of failing.
            holder.name.setText(log.getHelperInfo() == null ? "" : log.getHelperInfo().getName());
            holder.inTime.setText(getString(R.string.helper_log_in, AppUtils.formatMillis(log.getCheckIn(), 24)));
            // A check-out of 0 is treated as none and shows the no_ellipsize text; any other value
            // is formatted the same way as the check-in.
            holder.outTime.setText(getString(R.string.helper_log_out, log.getCheckOut() == 0
                    ? getString(R.string.no_ellipsize) : AppUtils.formatMillis(log.getCheckOut(), 24)));
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        public class LogViewHolder extends RecyclerView.ViewHolder {
            public final TextView name, inTime, outTime;

            public LogViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.helper_log_name);
                inTime = itemView.findViewById(R.id.helper_log_in);
                outTime = itemView.findViewById(R.id.helper_log_out);
            }
        }
    }
}
