/*
 * Binds the reason field and the cancel and report click handlers to views under a source root,
 * and reverses this once in unbind; a second unbind throws IllegalStateException.
 */
package com.zenrarex.rehwasi.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class MakeReportAnyEntryDialog_ViewBinding implements Unbinder {
  private MakeReportAnyEntryDialog target;

  private View viewCancel;

  private View viewMakeReport;

  @UiThread
  public MakeReportAnyEntryDialog_ViewBinding(final MakeReportAnyEntryDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks edt_reason or if that view is not an
    // EditText.
    target.mReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'cancelDialog'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.make_report, "method 'onMarkReport'");
    viewMakeReport = view;
    // Debounced, so a double tap within one frame sends the report once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkReport();
      }
    });
  }

  @Override
  public void unbind() {
    MakeReportAnyEntryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks this binder as used.
    this.target = null;

    target.mReason = null;

    // Removing the listeners lets the views drop their references to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMakeReport.setOnClickListener(null);
    viewMakeReport = null;
  }
}
