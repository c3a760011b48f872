/*
 * Collects a service visitor's name, phone number, service name, gender, photo and visit date,
 * then submits them as one visitor entry and shows the access code the server returns. Views are
 * bound in onViewCreated through ServicePersonFragment_ViewBinding, and the click handlers it
 * attaches drive the date picker, the image cropper and the submit. The isTodaySelected and
 * convertedDate fields are shared between the date picker callback, the toggle styling and the
 * submit, which reads them to pick its timestamps. The submit request runs on the IO scheduler and
 * its observer reports back through the view model, which calls setLoading, showError or
 * showAccessCodeDialog here. A successful entry resets the form so the next visitor starts from
 * today's date.
 */
package com.zenrarex.rehwasi.ui.users.renvolix.services;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.canhub.cropper.CropImageView;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.helpers.AppUtils;
import app.data.repository.VisitorUploadRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.renvolix.AccessCodeResponse;
import app.users.visitor.upload.DismissClickListener;
import app.users.visitor.upload.ImageCropCallback;
import app.users.visitor.upload.AccessCodeObserver;
import app.users.visitor.upload.UploadPresenter;
import app.users.visitor.upload.UploadView;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class ServicePersonFragment extends MvpFragment<UploadView> implements UploadView, DatePickerDialogFragment.DateSelectedListener {
    public UploadPresenter viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(com.zenrarex.rehwasi.R.id.tv_today)
    public Button mTodayDate;
    @BindView(com.zenrarex.rehwasi.R.id.tv_later)
    public TextView mLaterDate;
    @BindView(com.zenrarex.rehwasi.R.id.visitor_date)
    public EditText mVisitingDate;
    @BindView(com.zenrarex.rehwasi.R.id.visitor_month)
    public EditText mVisitingMonth;
    @BindView(com.zenrarex.rehwasi.R.id.et_person_name)
    public EditText mPersonName;
    @BindView(com.zenrarex.rehwasi.R.id.user_image)
    public CircleImageView mUserImage;
    @BindView(com.zenrarex.rehwasi.R.id.et_person_number)
    public EditText mPersonNumber;
    @BindView(com.zenrarex.rehwasi.R.id.et_service_name)
    public EditText mServiceName;
    @BindView(com.zenrarex.rehwasi.R.id.rg_gender)
    public RadioGroup mPersonGender;
    @BindView(com.zenrarex.rehwasi.R.id.rb_male)
    public RadioButton mMale;
    @BindView(com.zenrarex.rehwasi.R.id.rb_female)
    public RadioButton mFemale;
    public String userImageUrl, convertedDate;
    public Unbinder unbinder;
    public boolean isTodaySelected = true;
    public DatePickerDialogFragment datePickerDialog;
    public Uri imageUri;
    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is started, so
     * it is done in the field initializer; the crop result is delivered to the ImageCropCallback
     * built with this fragment.
     */
    public ActivityResultLauncher<CropImageContractOptions> imageCropLauncher = registerForActivityResult(new CropImageContract(), new ImageCropCallback(this));

    @Override
    public BaseViewModel<UploadView> createViewModel(ApplicationComponent appComponent) {
        AppComponent component = (AppComponent) appComponent;
        // ViewModelProviders keys the presenter to this fragment, so the same UploadPresenter
        // instance is returned again when the view is recreated; the factory field is assigned as
        // a side effect of the same expression.
        viewModel = ViewModelProviders.of(this, viewModelFactory = component.getViewModelFactory()).get(UploadPresenter.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.fragment_entry_service_person, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The returned Unbinder is the ServicePersonFragment_ViewBinding instance, and the views
        // must be bound before updateDateToggleUi, which dereferences them.
        unbinder = ButterKnife.bind(this, view);
        updateDateToggleUi();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.tv_later)
    public void laterDate() {
        showDatePicker();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.visitor_date)
    public void visitingDate() {
        showDatePicker();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.visitor_month)
    public void visitingMonth() {
        showDatePicker();
    }

    /**
     * The later-date link and both date fields all open the picker through this method, so tapping
     * any of them while a picker is open does nothing extra.
     */
    public final void showDatePicker() {
        // A picker that is still showing is kept instead of opening another one
        if (datePickerDialog == null || datePickerDialog.getDialog() == null || !datePickerDialog.getDialog().isShowing() || datePickerDialog.isRemoving()) {
            datePickerDialog = new DatePickerDialogFragment();
            datePickerDialog.dateRestriction = 2;
            // Registering this fragment as the listener routes the chosen date to onDateSet.
            datePickerDialog.listener = this;
            datePickerDialog.show(getChildFragmentManager(), ServicePersonFragment.class.getSimpleName());
        }
    }

    /**
     * Highlights the "today" button and greys the later-date controls when isTodaySelected is
     * true, and the reverse otherwise; it runs after binding, after a date is picked and after a
     * successful submit.
     */
    public final void updateDateToggleUi() {
        boolean today = isTodaySelected;
        mTodayDate.setBackgroundResource(today ? com.zenrarex.rehwasi.R.drawable.ic_round_rico_button : com.zenrarex.rehwasi.R.drawable.ic_border_with_silver);
        mTodayDate.setTextColor(ContextCompat.getColor(getContext(), today ? com.zenrarex.rehwasi.R.color.colorWhite : com.zenrarex.rehwasi.R.color.colorSilver));
        mLaterDate.setTextColor(ContextCompat.getColor(getContext(), today ? com.zenrarex.rehwasi.R.color.colorSilver : com.zenrarex.rehwasi.R.color.colorBlack));
        mVisitingDate.setTextColor(ContextCompat.getColor(getContext(), today ? com.zenrarex.rehwasi.R.color.colorSilver : com.zenrarex.rehwasi.R.color.colorBlack));
        mVisitingMonth.setTextColor(ContextCompat.getColor(getContext(), today ? com.zenrarex.rehwasi.R.color.colorSilver : com.zenrarex.rehwasi.R.color.colorBlack));
        mVisitingDate.setBackgroundResource(today ? com.zenrarex.rehwasi.R.drawable.ic_border_with_silver : com.zenrarex.rehwasi.R.drawable.ic_border_with_rico);
        mVisitingMonth.setBackgroundResource(today ? com.zenrarex.rehwasi.R.drawable.ic_border_with_silver : com.zenrarex.rehwasi.R.drawable.ic_border_with_rico);
    }

    @Override
    public void onDateSet(String day, String month, String year) {
        mVisitingDate.setText(day);
        mVisitingMonth.setText(month);
        // convertedDate is set only here, and isTodaySelected turns false only here, so whenever
        // the form is in later-date mode convertedDate already holds a formatted date for
        // approverRequest to parse.
        convertedDate = getString(com.zenrarex.rehwasi.R.string.date_convert, day, month, year);
        isTodaySelected = false;
        updateDateToggleUi();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.bt_approve)
    public void approverRequest() {
        // Checks run in order and the first empty field decides the message; for example, a filled
        // name with a blank number shows enter_person_number and the service name is not checked.
        boolean isReady = true;
        int errorRes = 0;
        if (mPersonName.getText().toString().trim().isEmpty()) {
            isReady = false;
            errorRes = com.zenrarex.rehwasi.R.string.enter_person_name;
        } else if (mPersonNumber.getText().toString().trim().isEmpty()) {
            isReady = false;
            errorRes = com.zenrarex.rehwasi.R.string.enter_person_number;
        } else if (mServiceName.getText().toString().trim().isEmpty()) {
            isReady = false;
            errorRes = com.zenrarex.rehwasi.R.string.enter_service_name;
        } else if (!isTodaySelected && (mVisitingDate.getText().toString().trim().isEmpty() || mVisitingMonth.getText().toString().isEmpty())) {
            isReady = false;
            errorRes = com.zenrarex.rehwasi.R.string.please_enter_valid_date;
        }

        if (isReady) {
            // Today mode stamps the arrival with the current clock time; later mode parses
            // convertedDate with an argument of 1, while the expected time below uses 24 on the
            // same string.
            String datetime = String.valueOf(isTodaySelected ? System.currentTimeMillis() : AppUtils.parseToMillis(convertedDate, 1));
            VisitorModel visitorModel = new VisitorModel();
            visitorModel.setName(mPersonName.getText().toString().trim());
            visitorModel.setMobile(mPersonNumber.getText().toString().trim());
            visitorModel.setReason(mServiceName.getText().toString().trim());
            visitorModel.setArrivalDate(datetime);
            visitorModel.setExpectedTime(String.valueOf(isTodaySelected ? System.currentTimeMillis() : AppUtils.parseToMillis(convertedDate, 24)));
            // The company is filled from the same service-name text as the reason.
            visitorModel.setCompany(mServiceName.getText().toString().trim());
            visitorModel.setType(3);
            visitorModel.setImage(userImageUrl);
            // Any state other than the male button being checked, including neither button
            // checked, sends gender 2.
            visitorModel.setGender(mMale.isChecked() ? 1 : 2);

            CompositeDisposable disposables = viewModel.getDisposables();
            VisitorUploadRepository repository = viewModel.repository;
            // The call runs on the IO scheduler and its results are observed on the main thread,
            // so the observer may touch views.
            Observable<QualStandardResponse<AccessCodeResponse>> request = repository.api
                    .entryForServicePerson(repository.store.getAuthorization(), visitorModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AccessCodeObserver observer = new AccessCodeObserver(viewModel);
            request.subscribe(observer);
            // Adding the observer to the view model's CompositeDisposable lets that container
            // dispose the pending request.
            disposables.add(observer);
        } else {
            // errorRes is never 0 here, because each branch that clears isReady also sets a
            // message.
            showToastRes(errorRes);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) showProgress();
        else dismissProgress();
    }

    @Override
    public void showAccessCodeDialog(AccessCodeResponse response) {
        String accessCode = response.getAccessCode();

        // setCancelable(false) blocks back-press and outside-touch dismissal, so the OK button's
        // listener is the only way to close the dialog.
        final Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(com.zenrarex.rehwasi.R.layout.custom_dialog_alert);
        ((TextView) dialog.findViewById(com.zenrarex.rehwasi.R.id.tv_dialog_title)).setText(com.zenrarex.rehwasi.R.string.delivery_boy_added);
        ((TextView) dialog.findViewById(com.zenrarex.rehwasi.R.id.tv_access_code)).setText(accessCode);
        ((TextView) dialog.findViewById(com.zenrarex.rehwasi.R.id.tv_phone)).setText(getString(com.zenrarex.rehwasi.R.string.is_sent_to, mPersonNumber.getText().toString()));
        dialog.findViewById(com.zenrarex.rehwasi.R.id.btn_ok_dialog).setOnClickListener(new DismissClickListener(this, dialog));

        // Resetting to today mode and clearing the photo URL and text fields prepares the form for
        // the next entry; the date fields keep their text but are greyed by updateDateToggleUi.
        isTodaySelected = true;
        userImageUrl = "";
        mUserImage.setImageResource(com.zenrarex.rehwasi.R.drawable.ic_user_profile);
        for (EditText editText : new EditText[]{mPersonName, mPersonNumber, mServiceName}) {
            editText.setText("");
        }

        updateDateToggleUi();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.user_image)
    public void getUserImage() {
        // The crop opens with a fixed-aspect oval shape and no preset source image; the result
        // reaches ImageCropCallback, registered on imageCropLauncher.
        imageUri = null;
        CropImageOptions options = new CropImageOptions();
        options.fixAspectRatio = true;
        options.cropShape = CropImageView.CropShape.OVAL;
        imageCropLauncher.launch(new CropImageContractOptions(imageUri, options));
    }

    @Override
    public void onImageUploaded(FileUpload upload) {
        // The stored URL is what approverRequest sends as the visitor image; Glide shows the
        // default profile drawable while loading and if the load fails.
        this.userImageUrl = upload.getUrl();
        Glide.with(getContext()).load(userImageUrl).apply(new RequestOptions().error(com.zenrarex.rehwasi.R.drawable.ic_user_profile).centerCrop().placeholder(com.zenrarex.rehwasi.R.drawable.ic_user_profile)).into(mUserImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field and detaches the click listeners; it is called
        // before super and a second call would throw from the binding's unbind.
        unbinder.unbind();
        super.onDestroyView();
    }
}
