package com.zenrarex.rehwasi.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

/**
 * Binds against the Dialog passed as source. findRequired throws if dialog_report_gym_access lacks
 * an id.
 */
public class MakeReportAnyEntryDialog_ViewBinding implements Unbinder {
  private MakeReportAnyEntryDialog target;

  private View view7f0a017b;

  private View view7f0a01c2;

  @UiThread
  public MakeReportAnyEntryDialog_ViewBinding(final MakeReportAnyEntryDialog target, View source) {
    this.target = target;

    View view;
    target.mReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'cancelDialog'");
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.make_report, "method 'onMarkReport'");
    view7f0a01c2 = view;
    // Debouncing drops a rapid second tap, so a double tap does not send the report twice.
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
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReason = null;

    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
