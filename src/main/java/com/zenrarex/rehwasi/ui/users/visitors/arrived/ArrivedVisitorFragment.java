/*
 * Lists arrived visitors in a swipe-refreshable recycler. The ArrivedVisitorsPresenter comes from
 * ViewModelProviders through the injected factory, and loadArrivedVisitors runs on every resume
 * and every swipe. Results come back through showArrivedVisitors, showProgress and showError. The
 * adapter is given this fragment as its IntListener, and onNumberPicked opens a
 * VisitorDetailsDialog with check-out shown. showCheckedOut dismisses that dialog if one was
 * opened.
 */
package com.zenrarex.rehwasi.ui.users.visitors.arrived;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.ui.dialogs.VisitorDetailsDialog;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.session.IntListener;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.visitor.list.VisitorListAdapter;
import visitor.arrived.ArrivedVisitorsPresenter;
import visitor.arrived.ArrivedVisitorsView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show visitors who are arrived i.e.check-in in residents socieity.
 *
 * @see VisitorDetailsDialog
 */
public class ArrivedVisitorFragment extends MvpFragment<ArrivedVisitorsView>
    implements ArrivedVisitorsView, VisitorDetailsDialog.ArrivedVisitorCallback, IntListener {
  @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh) public SwipeRefreshLayout mSwipeRefresh;
  @BindView(com.zenrarex.rehwasi.R.id.base_recycler) public BaseRecyclerView mBaseRecycler;
  @BindView(com.zenrarex.rehwasi.R.id.view_switcher) public ViewSwitcher mSwitcher;
  @BindView(com.zenrarex.rehwasi.R.id.list_empty) public TextView mEmptyText;
  /**
   * Handed to the adapter at construction and indexed by onNumberPicked; showArrivedVisitors does
   * not write to it.
   */
  public final ArrayList<VisitorModel> visitors = new ArrayList<>();

  public VisitorListAdapter visitorAdapter;
  public ViewModelProvider.Factory viewModelFactory;
  public ArrivedVisitorsPresenter viewModel;
  /**
   * Null until the first pick; kept so that showCheckedOut can dismiss the open dialog.
   */
  public VisitorDetailsDialog detailsDialog;
  public Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, parent, false);
  }

  @Override public BaseViewModel<ArrivedVisitorsView> createViewModel(
      ApplicationComponent injector) {
    AppComponent component = (AppComponent) injector;
    viewModelFactory = component.getViewModelFactory();
    // ViewModelProviders scopes the presenter to this fragment, so the same instance is returned
    // across re-creation while the fragment's ViewModelStore lives.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArrivedVisitorsPresenter.class);
    return viewModel;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, view);
    // The adapter receives the visitors field itself, which is the list onNumberPicked reads from.
    visitorAdapter = new VisitorListAdapter(getContext(), visitors, 2);
    mBaseRecycler.setAdapter(visitorAdapter);
    mBaseRecycler.setEmptyMessage(mEmptyText, getString(com.zenrarex.rehwasi.R.string.no_visitor_found));
    // Registers this fragment as the adapter's IntListener, the interface that onNumberPicked
    // implements.
    visitorAdapter.listener = this;
    // The refresh spinner cycles through these four colors.
    mSwipeRefresh.setColorSchemeResources(com.zenrarex.rehwasi.R.color.colorVerifiedGreen,
        com.zenrarex.rehwasi.R.color.colorGolden, com.zenrarex.rehwasi.R.color.colorBitterSweet,
        com.zenrarex.rehwasi.R.color.colorPuertoRico);
    // setRefreshing is switched only in showProgress, so the spinner a swipe starts stays until
    // showProgress(false) is called.
    mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        viewModel.loadArrivedVisitors();
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads each time the fragment resumes, in addition to reloads from swipes.
    viewModel.loadArrivedVisitors();
  }

  @Override public void onDestroyView() {
    // Unbinds before super; the binding class throws if unbind is called a second time.
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * position is an index into visitors; a value outside its range throws
   * IndexOutOfBoundsException.
   */
  @Override public void onNumberPicked(int position) {
    VisitorModel visitorDetails = visitors.get(position);
    detailsDialog = new VisitorDetailsDialog();
    Bundle args = new Bundle();
    args.putBoolean("show_check_out", true);
    args.putParcelable("visitor_details", visitorDetails);
    detailsDialog.setArguments(args);
    // The dialog reports back to this fragment as its ArrivedVisitorCallback, and the class's
    // simple name serves as the fragment tag.
    detailsDialog.callback = this;
    detailsDialog.show(getChildFragmentManager(), ArrivedVisitorFragment.class.getSimpleName());
  }

  @Override public void showProgress(boolean progress) {
    // Views are touched only when isAdded() holds. Child 0 shows while loading and child 1 otherwise,
    // with the refresh spinner following the same flag.
    if (isAdded()) {
      mSwitcher.setDisplayedChild(progress ? 0 : 1);
      mSwipeRefresh.setRefreshing(progress);
    }
  }

  @Override public void setLoading(boolean loading) {
    // Uses the base class's no-argument progress indicator, which is separate from
    // showProgress(boolean), the method that drives the switcher and spinner.
    if (loading) showProgress();
    else dismissProgress();
  }

  @Override public void showCheckedOut() {
    // The toast shows even when no dialog was opened.
    if (detailsDialog != null) detailsDialog.dismiss();
    showToastRes(com.zenrarex.rehwasi.R.string.successfully_check_out);
  }

  @Override public void showError(String message) {
    // Shows the message as given, with no fallback text for null.
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override public void showArrivedVisitors(List<VisitorModel> visitors) {
    // The parameter shadows the field, so the new list goes only to the adapter and this.visitors
    // stays as it was.
    visitorAdapter.updateVisitors(visitors);
  }
}
