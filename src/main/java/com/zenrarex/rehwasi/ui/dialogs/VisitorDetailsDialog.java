/*
 * Shows one visitor's details in a dialog that cannot be cancelled, read from a VisitorModel
 * passed as the "visitor_details" argument. Views are bound with ButterKnife in onStart, after the
 * dialog and its layout exist, and released in onDestroyView. The check-out button sends a
 * check-out request through the presenter and repository of the fragment stored in callback. A
 * CheckOutVisitorObserver built on that presenter handles the reply and is added to the
 * presenter's disposables.
 */
package com.zenrarex.rehwasi.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.visitors.arrived.ArrivedVisitorFragment;

import app.data.repository.HelperLogRepository;
import visitor.arrived.CheckOutVisitorObserver;
import visitor.arrived.ArrivedVisitorsPresenter;
import app.helpers.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VisitorDetailsDialog extends DialogFragment {

  /**
   * Must be set by the caller before check-out. It is cast to ArrivedVisitorFragment, so any other
   * implementation fails with ClassCastException.
   */
  public ArrivedVisitorCallback callback;
  public VisitorModel visitorModel;
  public Unbinder unbinder;

  @BindView(R.id.visitor_image)
  public ImageView mVisitorImage;

  @BindView(R.id.visitor_name)
  public TextView mVisitorName;

  @BindView(R.id.tv_access_code)
  public TextView mAccessCode;

  @BindView(R.id.visiting_date)
  public TextView mVisitingDate;

  @BindView(R.id.member_count)
  public TextView mMemberCount;

  @BindView(R.id.checkout_time)
  public TextView mCheckOutTime;

  @BindView(R.id.btn_check_out)
  public Button mCheckOut;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getContext());
    dialog.setContentView(R.layout.dialog_visitor_info);
    // Stretches the dialog to full width and lets its height follow the content.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Back presses and outside taps do not close the dialog; only the cancel icon does.
    dialog.setCancelable(false);
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Binds against the dialog because the views live in its content, not in a fragment view.
    unbinder = ButterKnife.bind(this, getDialog());
    Bundle bundle = getArguments();
    // Without arguments, the views keep their layout defaults.
    if (bundle != null){
      visitorModel = bundle.getParcelable("visitor_details");

      mVisitorName.setText(visitorModel.getName());
      if (visitorModel.getMemberCount() != null) {
        // The extra-members label is hidden when the count is exactly 1; a null count leaves the
        // label untouched.
        mMemberCount.setVisibility(visitorModel.getMemberCount() == 1 ? View.GONE : View.VISIBLE);
        mMemberCount.setText(getString(R.string.member_count_with_plus, String.valueOf(visitorModel.getMemberCount())));
      }

      // A blank access code shows the not-available text instead.
      mAccessCode.setText(String.valueOf(visitorModel.getAccessCode()).trim().isEmpty() ? getString(R.string.not_available) : String.valueOf(visitorModel.getAccessCode()));
      Glide.with(getContext()).load(visitorModel.getImage()).apply(new RequestOptions().error(R.drawable.ic_user_profile).placeholder(R.drawable.ic_user_profile)).into(mVisitorImage);

      mVisitingDate.setText(AppUtils.formatMillis(visitorModel.getCheckIn(), 15));

      // A check-out time of 0 means the visitor has not left and shows as not available.
      mCheckOutTime.setText(visitorModel.getCheckOut() == 0 ? getString(R.string.not_available) : AppUtils.formatMillis(visitorModel.getCheckOut(), 15));
      // The button appears only for a visitor who has checked in (non-zero) and not yet checked
      // out.
      mCheckOut.setVisibility(visitorModel.getCheckIn() != 0 && visitorModel.getCheckOut() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  @OnClick(R.id.iv_cancel)
  public void onCancel(){
    dismiss();
  }

  @OnClick(R.id.btn_check_out)
  public void onCheckOut(){
    // Does nothing without a callback. The request runs on the IO scheduler and delivers on the
    // main thread; adding the observer to the presenter's disposables lets the presenter cancel
    // it.
    ArrivedVisitorCallback callback = this.callback;
    if (callback != null){
      String visitorId = visitorModel.getId();
      ArrivedVisitorsPresenter presenter = ((ArrivedVisitorFragment) callback).viewModel;
      CompositeDisposable disposables = presenter.getDisposables();
      HelperLogRepository repository = presenter.repository;
      HashMap<String, String> map = new HashMap<>();
      map.put("visitorId", visitorId);
      Observable<QualStandardResponseList<String>> request = repository.api.markedCheckedOutVisitor(repository.source.getAuthorization(), map).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
      CheckOutVisitorObserver observer = new CheckOutVisitorObserver(presenter);
      request.subscribe(observer);
      disposables.add(observer);
    }
  }

  /**
   * Marker interface with no methods.
   */
  public interface ArrivedVisitorCallback{ }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields set in onStart.
    unbinder.unbind();
  }
}
