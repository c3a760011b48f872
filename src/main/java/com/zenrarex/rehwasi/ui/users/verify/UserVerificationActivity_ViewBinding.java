/*
 * Binds six views of the verification screen into the activity's fields. It attaches debounced
 * click handlers to four views: resend, back, change phone and verify. Each handler calls the
 * matching activity method. The resend text is both a field and a click target, so it is found
 * once with findRequiredView and then cast. Any required id missing from the layout makes
 * construction throw.
 */
package com.zenrarex.rehwasi.ui.users.verify;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.zenrarex.rehwasi.R;

/**
 * Wires the activity's fields and click handlers. The View fields keep the clickable views so
 * that unbind can detach their listeners.
 */
public class UserVerificationActivity_ViewBinding implements Unbinder {
  private UserVerificationActivity target;

  private View resentCodeView;

  private View backView;

  private View changePhoneView;

  private View verifyView;

  public UserVerificationActivity_ViewBinding(UserVerificationActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserVerificationActivity_ViewBinding(final UserVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method; it appears in the error thrown if the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.txt_resent_code, "field 'mResentCode' and method 'resentCode'");
    target.mResentCode = Utils.castView(view, R.id.txt_resent_code, "field 'mResentCode'", TextView.class);
    resentCodeView = view;
    // Debouncing drops repeated clicks in quick succession, so one tap triggers at most one resend
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resentCode();
      }
    });
    target.mVerificationTimer = Utils.findRequiredViewAsType(source, R.id.txt_verification_timer, "field 'mVerificationTimer'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mOtpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'mOtpView'", OtpView.class);
    // The back, change-phone and verify views are kept only for their listeners, and no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onLastScreen'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_phone, "method 'changePhoneNumber'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'userAccountVerification'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAccountVerification();
      }
    });
  }

  @Override
  public void unbind() {
    UserVerificationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResentCode = null;
    target.mVerificationTimer = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mPhoneNumber = null;
    target.mOtpView = null;

    // Listeners are removed so the views no longer hold a path back to the released activity.
    resentCodeView.setOnClickListener(null);
    resentCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
