/*
 * Connects the dialog's view fields and two click handlers to views found under a source root, and
 * reverses this in unbind. Each binder serves one bind: unbind clears the target and throws if
 * called again.
 */
package com.zenrarex.rehwasi.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class DialogMaintenanceConfirmation_ViewBinding implements Unbinder {
  private DialogMaintenanceConfirmation target;

  private View viewAgreeButton;

  private View viewCancel;

  @UiThread
  public DialogMaintenanceConfirmation_ViewBinding(final DialogMaintenanceConfirmation target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the view is missing or of another type, so
    // the layout ids and the field types must agree.
    target.mThirdTerms = Utils.findRequiredViewAsType(source, R.id.txt_third_terms, "field 'mThirdTerms'", TextView.class);
    target.mTitleConfirmation = Utils.findRequiredViewAsType(source, R.id.txt_title_confirmation, "field 'mTitleConfirmation'", TextView.class);
    target.mFirstTerms = Utils.findRequiredViewAsType(source, R.id.txt_first_terms, "field 'mFirstTerms'", TextView.class);
    target.mSecondTerms = Utils.findRequiredViewAsType(source, R.id.txt_second_terms, "field 'mSecondTerms'", TextView.class);
    // The agree view is looked up once, stored in the field and kept here, so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_agree_button, "field 'mAgreeButton' and method 'onPlanSelect'");
    target.mAgreeButton = Utils.castView(view, R.id.txt_agree_button, "field 'mAgreeButton'", Button.class);
    viewAgreeButton = view;
    // Debouncing drops a click that arrives before clicks are re-enabled on the next main-thread
    // frame, so a double tap within that frame submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    DialogMaintenanceConfirmation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThirdTerms = null;
    target.mTitleConfirmation = null;
    target.mFirstTerms = null;
    target.mSecondTerms = null;
    target.mAgreeButton = null;

    // Clearing the listeners stops the views from holding references to the dialog after
    // unbinding.
    viewAgreeButton.setOnClickListener(null);
    viewAgreeButton = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
