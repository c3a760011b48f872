/*
 * Trainer-slot tab built on an MVP fragment whose view model is a TrainerSlotsPresenter from the
 * app's factory. After the view is built, a delayed runnable asks the presenter for the slots,
 * which come back through showTrainerSlots into a list shared with the adapter. A tap on a slot
 * opens a join or leave dialog; its confirmation subscribes a request on the presenter's service,
 * and the observer calls onSlotsSaved or onSlotsChanged, which dismiss the dialog and reload. The
 * switcher shows loading for the list, and the progress shows it for the requests.
 */
package com.zenrarex.rehwasi.ui.users.gym_access.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.ui.users.trainer.AvailableAllSlotsActivity;
import com.zenrarex.rehwasi.ui.users.trainer.TrainerSlotsAdapter;

import app.dialogs.JoinSlotDialog;
import app.dialogs.LeaveSlotDialog;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.ui.gymaccess.report.trainerslots.TrainerSlotLeaveObserver;
import app.ui.gymaccess.report.trainerslots.TrainerSlotsPresenter;
import app.ui.gymaccess.report.trainerslots.TrainerSlotJoinObserver;
import app.ui.gymaccess.report.trainerslots.TrainerSlotsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Trainer tab of AccessTabsFragment. Lists the trainer slots through TrainerSlotsPresenter. A free
 * slot is joined after JoinSlotDialog and the user's own slot is left after LeaveSlotDialog;
 * both requests go through the presenter's repository, and their observers report back here.
 */
public class TrainerSlotsFragment extends MvpFragment<TrainerSlotsView>
        implements TrainerSlotsView, TrainerSlotsAdapter.SlotActionListener,
        JoinSlotDialog.JoinSlotListener, LeaveSlotDialog.LeaveSlotListener {

    /**
     * AccessTabsFragment checks this code in its onActivityResult, so the all-slots screen is
     * started through that parent fragment.
     */
    public static final int REQUEST_ALL_SLOTS = 109;

    public ViewModelProvider.Factory viewModelFactory;
    public TrainerSlotsPresenter viewModel;

    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    public final ArrayList<TrainerSlots> slots = new ArrayList<>();
    /**
     * Created with the fragment on the main looper and shared by the delayed first load and the
     * cancel in onDestroyView.
     */
    public final Handler handler = new Handler();
    public TrainerSlotsAdapter adapter;
    public ViewSwitcher viewSwitcher;
    public BaseRecyclerView recyclerView;
    /**
     * The most recently opened dialogs, kept so that the success callbacks can dismiss them.
     */
    public JoinSlotDialog slotJoinFragment;
    public LeaveSlotDialog slotDetailsFragment;
    public Runnable loadSlotsRunnable;

    public TrainerSlotsFragment() {
    }

    @Override
    public BaseViewModel<TrainerSlotsView> createViewModel(ApplicationComponent component) {
        // Kept in a field as well, because the join and leave requests use its repository.
        viewModelFactory = ((AppComponent) component).getViewModelFactory();
        // ViewModelProviders.of(this) scopes the presenter to this fragment, so it survives
        // configuration changes together with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrainerSlotsPresenter.class);
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trainer_slots, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        recyclerView = view.findViewById(R.id.base_recycler);

        // The adapter holds this fragment's slots list, so the refills in showTrainerSlots appear
        // after notifyDataSetChanged.
        adapter = new TrainerSlotsAdapter(getContext(), slots);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.msg_no_slots_found));
        recyclerView.setAdapter(adapter);
        // Slot taps come back through the SlotActionListener methods below.
        adapter.listener = this;
        adapter.notifyDataSetChanged();

        // The first load runs shortly after the view is set up, as on the other access tabs.
        loadSlotsRunnable = new Runnable() {
            @Override
            public void run() {
                loadTrainerSlots();
            }
        };
        // Runs after 300 ms; onDestroyView removes it, so no load is asked for once the view is
        // gone.
        handler.postDelayed(loadSlotsRunnable, 300);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(loadSlotsRunnable);
        super.onDestroyView();
    }

    /**
     * Does nothing while the fragment is not attached.
     */
    public void loadTrainerSlots() {
        // The isAdded check covers the delayed runnable and the reloads after a join or leave,
        // which can arrive once the fragment has been removed.
        if (!isAdded()) {
            return;
        }
        viewModel.loadTrainerSlots();
    }

    /**
     * Opens the list of all slots. A join or leave there finishes it with RESULT_OK, and
     * AccessTabsFragment then reloads this tab.
     */
    public void openAllSlots() {
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getActivity(), AvailableAllSlotsActivity.class);
        // requireParentFragment throws when this fragment has no parent, so this works only while
        // the fragment is hosted as a child fragment.
        requireParentFragment().startActivityForResult(intent, REQUEST_ALL_SLOTS);
    }

    @Override
    public void onOpenSlotRequested(int position) {
        // position indexes the shared slots list, so it must come from the adapter bound to that
        // same list.
        TrainerSlots slot = slots.get(position);

        slotJoinFragment = new JoinSlotDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainer_slot", slot);
        slotJoinFragment.setArguments(bundle);
        slotJoinFragment.show(getChildFragmentManager(), JoinSlotDialog.class.getSimpleName());

        // The listener is set just after show, which is still before the dialog appears, because
        // show commits its transaction later.
        slotJoinFragment.listener = this;
    }

    @Override
    public void onOwnSlotSelected(int position) {
        TrainerSlots slot = slots.get(position);

        slotDetailsFragment = new LeaveSlotDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainer_slot", slot);
        slotDetailsFragment.setArguments(bundle);
        slotDetailsFragment.show(getChildFragmentManager(), LeaveSlotDialog.class.getSimpleName());

        slotDetailsFragment.listener = this;
    }

    @Override
    public void onJoinConfirm(String slotId) {
        // The request runs on the io scheduler and its observer runs on the main thread, since the
        // observer touches views; the Disposable is added to the view model's disposables.
        HashMap<String, String> params = new HashMap<>();
        // The server takes the slot id under "trainerSlot"; leaving a slot uses the same key.
        params.put("trainerSlot", slotId);
        // TrainerSlotJoinObserver reports the join through onSlotsSaved.
        viewModel.getDisposables().add(
                viewModel.service.api.chooseAnySlot(viewModel.service.store.getAuthorization(), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new TrainerSlotJoinObserver(viewModel)));
    }

    @Override
    public void onConfirm(String slotId) {
        // Built like a join request but sent to leaveAnySlot, with TrainerSlotLeaveObserver as the
        // observer.
        HashMap<String, String> params = new HashMap<>();
        params.put("trainerSlot", slotId);
        // TrainerSlotLeaveObserver reports the leave through onSlotsChanged.
        viewModel.getDisposables().add(
                viewModel.service.api.leaveAnySlot(viewModel.service.store.getAuthorization(), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new TrainerSlotLeaveObserver(viewModel)));
    }

    @Override
    public void onSlotsSaved() {
        if (slotJoinFragment != null) {
            slotJoinFragment.dismiss();
        }
        // A join gets a success toast; a leave, in onSlotsChanged, only dismisses the dialog and
        // reloads.
        showToastRes(R.string.msg_joined_slot_successfully);
        loadTrainerSlots();
    }

    @Override
    public void onSlotsChanged() {
        if (slotDetailsFragment != null) {
            slotDetailsFragment.dismiss();
        }
        loadTrainerSlots();
    }

    @Override
    public void showSlotsLoading(boolean loading) {
        // Child 0 is shown while loading and child 1 otherwise.
        viewSwitcher.setDisplayedChild(loading ? 0 : 1);
    }

    @Override
    public void showLoading(boolean loading) {
        // Progress for the join and leave requests, switched by their observers; the list's own
        // loading uses showSlotsLoading.
        if (loading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Has the same effect as showLoading.
        showLoading(loading);
    }

    @Override
    public void showTrainerSlots(List<TrainerSlots> reports) {
        slots.clear();
        // A null list empties the adapter rather than keeping the old slots.
        if (reports != null) {
            slots.addAll(reports);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // Errors show as a toast with the message the observer parsed.
        showToast(errorMsg);
    }
}
