/*
 * Holds one list of wrong-parking reports behind a pull-to-refresh list with a progress/list
 * switcher. showParkings can be called at any point in the lifecycle. It always stores the list in
 * reports and sets loaded, but updates the adapter and views only if they exist. onCreate seeds
 * the adapter from reports, and onViewCreated reapplies the adapter and the switcher state, so a
 * list that arrived earlier appears once the view is built.
 */
package com.zenrarex.rehwasi.ui.users.parking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.Parking;

import app.adapter.ParkingAdapter;

import parking.reported.ParkingItemClickListener;
import parking.reported.WrongParkingRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of WrongParkingActivity. The list may arrive before the page is created: it is kept in
 * reports and handed to the adapter once there is one. A row opens ParkingInfoDialogFragment.
 */
public class ParkingFragment extends Fragment {

    public ParkingAdapter parkingAdapter;
    /** The last list shown. */
    public final List<Parking> reports = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public ViewSwitcher viewSwitcher;
    /** Whether a list has arrived; until then the switcher shows its progress child. */
    public boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter lives as long as the fragment, not its view, so its rows survive the view
        // being destroyed and rebuilt.
        parkingAdapter = new ParkingAdapter(requireContext());
        parkingAdapter.parkings.addAll(reports);
        parkingAdapter.clickListener = new ParkingItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        viewSwitcher = view.findViewById(R.id.view_switcher);
        BaseRecyclerView recyclerView = view.findViewById(R.id.base_recycler);
        recyclerView.setAdapter(parkingAdapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_parking_found));
        parkingAdapter.notifyDataSetChanged();
        // Restores the switcher on a rebuilt view: child 1, the list, if data has already come,
        // otherwise child 0.
        viewSwitcher.setDisplayedChild(loaded ? 1 : 0);
        // The host must be a WrongParkingActivity; any other host throws ClassCastException here.
        swipeRefresh.setOnRefreshListener(new WrongParkingRefreshListener((WrongParkingActivity) requireActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references makes showParkings and setRefreshing skip them until
        // onViewCreated sets them again.
        swipeRefresh = null;
        viewSwitcher = null;
    }

    public void showParkings(List<Parking> parkings) {
        loaded = true;
        // The caller's list is copied rather than kept, so later changes to it do not reach this
        // page; null counts as empty.
        reports.clear();
        if (parkings != null) {
            reports.addAll(parkings);
        }
        if (parkingAdapter != null) {
            parkingAdapter.parkings.clear();
            parkingAdapter.parkings.addAll(reports);
            parkingAdapter.notifyDataSetChanged();
        }
        if (viewSwitcher != null) {
            viewSwitcher.setDisplayedChild(1);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }
}
