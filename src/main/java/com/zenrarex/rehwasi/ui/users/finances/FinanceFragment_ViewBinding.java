/*
 * Connects FinanceFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id in the source view, casts it to its field's type and
 * assigns it to the fragment. It also gives the three plan containers debounced click listeners
 * that call selectQuarterly, selectHalfYearly and selectYearly. unbind reverses all of this once:
 * it nulls the fragment's view fields, detaches the three listeners and rejects any second call.
 */
package com.zenrarex.rehwasi.ui.users.finances;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class FinanceFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so a null target means the binding has already been released.
   */
  private FinanceFragment target;

  /**
   * The three container views are kept only so unbind can remove their click listeners.
   */
  private View quarterlyView;

  private View halfYearView;

  private View yearView;

  public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.mPlanFirst = Utils.findRequiredViewAsType(source, R.id.txt_first_plan, "field 'mPlanFirst'", TextView.class);
    target.mPlanSecond = Utils.findRequiredViewAsType(source, R.id.txt_second_plan, "field 'mPlanSecond'", TextView.class);
    target.mPlanThird = Utils.findRequiredViewAsType(source, R.id.txt_third_plan, "field 'mPlanThird'", TextView.class);
    // The container is found once as a plain View and cast for the field, and that same instance
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.quarterly_container, "field 'mQuarterly' and method 'selectQuarterly'");
    target.mQuarterly = Utils.castView(view, R.id.quarterly_container, "field 'mQuarterly'", LinearLayout.class);
    quarterlyView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap calls selectQuarterly only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectQuarterly();
      }
    });
    view = Utils.findRequiredView(source, R.id.half_year_container, "field 'mHalfYearContainer' and method 'selectHalfYearly'");
    target.mHalfYearContainer = Utils.castView(view, R.id.half_year_container, "field 'mHalfYearContainer'", LinearLayout.class);
    halfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectHalfYearly();
      }
    });
    view = Utils.findRequiredView(source, R.id.year_container, "field 'mYearContainer' and method 'selectYearly'");
    target.mYearContainer = Utils.castView(view, R.id.year_container, "field 'mYearContainer'", LinearLayout.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectYearly();
      }
    });
    target.mYearPrice = Utils.findRequiredViewAsType(source, R.id.txt_price_year, "field 'mYearPrice'", TextView.class);
    // The month price view fills the fragment's half-year price field.
    target.mHalfYearPrice = Utils.findRequiredViewAsType(source, R.id.txt_price_month, "field 'mHalfYearPrice'", TextView.class);
    target.mQuarterlyPrice = Utils.findRequiredViewAsType(source, R.id.txt_price_quarter, "field 'mQuarterlyPrice'", TextView.class);
    target.mRadioQuarterly = Utils.findRequiredViewAsType(source, R.id.rb_quarter, "field 'mRadioQuarterly'", RadioButton.class);
    target.mRadioHalf = Utils.findRequiredViewAsType(source, R.id.rb_half_year, "field 'mRadioHalf'", RadioButton.class);
    target.mRadioYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'mRadioYear'", RadioButton.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // The target is read into a local, checked and cleared before any field is touched, so a
    // second unbind fails here without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlanFirst = null;
    target.mPlanSecond = null;
    target.mPlanThird = null;
    target.mQuarterly = null;
    target.mHalfYearContainer = null;
    target.mYearContainer = null;
    target.mYearPrice = null;
    target.mHalfYearPrice = null;
    target.mQuarterlyPrice = null;
    target.mRadioQuarterly = null;
    target.mRadioHalf = null;
    target.mRadioYear = null;
    target.mSwipeRefresh = null;
    target.mSwitcher = null;
    target.mBaseRecycler = null;
    target.mEmptyText = null;

    // The anonymous listeners hold the fragment through target, so removing them stops the
    // container views from referencing the fragment.
    quarterlyView.setOnClickListener(null);
    quarterlyView = null;
    halfYearView.setOnClickListener(null);
    halfYearView = null;
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
