/*
 * Shows every trainer slot in a list and lets the user join a free slot or leave one they hold.
 * The slot list is fetched from the API 200 ms after creation. The adapter reports row taps
 * through SlotActionListener, and the join or leave dialog opened for that row reports back
 * through onJoinConfirm or onConfirm with a slot id. Each of the three requests follows one
 * pattern: clear UserRepository.instance, build a repository holding a callback bound to this
 * activity and the session access token, then enqueue the Retrofit call with a ListCallback
 * wrapping that repository. The slots list is held by both this activity and the adapter as one
 * shared object.
 */
package com.zenrarex.rehwasi.ui.users.trainer;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.TrainerSlots;

import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.dialogs.JoinSlotDialog;
import app.dialogs.LeaveSlotDialog;
import app.ui.base.BaseActivity;
import trainer.slots.AvailableSlotsCallback;
import trainer.slots.JoinSlotCallback;
import trainer.slots.LeaveSlotCallback;
import app.session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AvailableAllSlotsActivity extends BaseActivity implements TrainerSlotsAdapter.SlotActionListener,
        JoinSlotDialog.JoinSlotListener, LeaveSlotDialog.LeaveSlotListener {

    /**
     * Passed by reference to the adapter, so any change to this list must be followed by a notify
     * on adapter before rows reflect it.
     */
    public final ArrayList<TrainerSlots> slots = new ArrayList<>();

    public TrainerSlotsAdapter adapter;

    public Toolbar toolbar;

    public TextView title;

    public BaseRecyclerView recyclerView;

    public ViewSwitcher viewSwitcher;

    /**
     * Leave dialog for the last tapped own slot; replaced by a new instance on every such tap.
     */
    public LeaveSlotDialog slotDetailsFragment;

    public JoinSlotDialog slotJoinFragment;

    public Handler handler;

    /**
     * Kept in a field so onDestroy can remove it if the delayed post has not run yet.
     */
    public Runnable loadSlotsRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_switcher_recycler);

        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.base_recycler);
        viewSwitcher = findViewById(R.id.view_switcher);

        // The toolbar must be installed first, otherwise getSupportActionBar returns null and the
        // up arrow and title are skipped.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            title.setText(R.string.txt_trainer_slots);
        }

        adapter = new TrainerSlotsAdapter(this, slots);
        // The view with id list_empty carries the no-slots message.
        recyclerView.setEmptyMessage(findViewById(R.id.list_empty), getString(R.string.msg_no_slots_found));
        recyclerView.setAdapter(adapter);

        // Row taps reach this activity only after the listener is assigned here.
        adapter.listener = this;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Created on the main thread, so the posted runnable runs on the main looper and may touch
        // views.
        handler = new Handler();
        loadSlotsRunnable = new Runnable() {
            @Override
            public void run() {
                AvailableAllSlotsActivity activity = AvailableAllSlotsActivity.this;
                try {
                    // Switches the switcher back to its first child before each load.
                    activity.viewSwitcher.setDisplayedChild(0);

                    // Clears the shared repository before one is requested with this screen's
                    // slots callback.
                    UserRepository.instance = null;
                    UserRepository repository = UserRepository.getInstanceWithList(
                            new AvailableSlotsCallback(activity),
                            SessionManager.accessToken);
                    ApiClient.getClient(repository.token).apiService.getTrainerSlots()
                            .enqueue(new ListCallback(repository));
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        };

        // Starts the load 200 ms after onPostCreate rather than at once; onDestroy cancels it if
        // the activity goes first.
        handler.postDelayed(loadSlotsRunnable, 200);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops a still-pending load so it never runs against a destroyed activity.
            handler.removeCallbacks(loadSlotsRunnable);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item is passed on to other handlers.
        return true;
    }

    @Override
    public void onOwnSlotSelected(int position) {
        // Position comes from the adapter and indexes the same list the adapter binds from.
        TrainerSlots slot = slots.get(position);

        slotDetailsFragment = new LeaveSlotDialog();
        Bundle bundle = new Bundle();
        // The slot travels to the dialog as a Parcelable under the key trainer_slot.
        bundle.putParcelable("trainer_slot", slot);
        slotDetailsFragment.setArguments(bundle);
        slotDetailsFragment.show(getSupportFragmentManager(), LeaveSlotDialog.class.getSimpleName());

        // Assigned after show; show only commits a fragment transaction, so the dialog is not yet
        // created when the listener is set.
        slotDetailsFragment.listener = this;
    }

    @Override
    public void onConfirm(String slotId) {
        try {
            // Progress is shown before the request is enqueued.
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            // The slot id is sent in the request body under the key trainerSlot.
            params.put("trainerSlot", slotId);

            UserRepository.instance = null;
            UserRepository repository = UserRepository.getInstanceWithList(
                    new LeaveSlotCallback(AvailableAllSlotsActivity.this),
                    SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.leaveTrainerSlot(params)
                    .enqueue(new ListCallback(repository));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onJoinConfirm(String slotId) {
        try {
            // Join uses the same body and repository pattern as leave, but with JoinSlotCallback
            // and the joinTrainerSlot endpoint.
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("trainerSlot", slotId);

            UserRepository.instance = null;
            UserRepository repository = UserRepository.getInstanceWithList(
                    new JoinSlotCallback(AvailableAllSlotsActivity.this),
                    SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.joinTrainerSlot(params)
                    .enqueue(new ListCallback(repository));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onOpenSlotRequested(int position) {
        TrainerSlots slot = slots.get(position);

        slotJoinFragment = new JoinSlotDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainer_slot", slot);
        slotJoinFragment.setArguments(bundle);
        slotJoinFragment.show(getSupportFragmentManager(), JoinSlotDialog.class.getSimpleName());

        // Set after show for the same reason as the leave dialog's listener.
        slotJoinFragment.listener = this;
    }
}
