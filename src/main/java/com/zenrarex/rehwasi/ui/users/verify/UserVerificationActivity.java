/*
 * Verifies a phone number with a four-digit code. The country code, mobile number and token come
 * from the launching intent's login data and are shown on screen. A 60-second countdown hides the
 * resend link until it ends, and onVerifyComplete restarts it. Verify and resend go through the
 * presenter obtained in createViewModel, reached via the viewModel field. The presenter answers
 * through setLoading, showError, onVerifyComplete and showUserInfo. On success the user info is
 * stored with the mobile number, the login state is saved, UserConfirmActivity is opened and this
 * screen finishes.
 */
package com.zenrarex.rehwasi.ui.users.verify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mukesh.OtpView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.LoginData;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.ui.common.UserConfirmActivity;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModelActivity;
import app.ui.base.PresenterContract;
import app.user.verify.OtpVerifyPresenter;
import app.user.verify.OtpVerifyView;
import app.user.verify.VerifyTextCallback;
import app.session.Navigator;
import app.session.SessionManager;

public class UserVerificationActivity extends BaseViewModelActivity implements OtpVerifyView {

    /**
     * Read once in onCreate from the intent extra login_data and used by every later verify and
     * resend call.
     */
    public LoginData loginData;

    @BindView(R.id.txt_resent_code)
    public TextView mResentCode;

    public CountDownTimer countDownTimer;

    @BindView(R.id.txt_verification_timer)
    public TextView mVerificationTimer;

    /**
     * Length of the next countdown in milliseconds; set to 60000 (one minute) before each start.
     */
    public long timeLeftMillis;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.phone_number)
    public TextView mPhoneNumber;

    @BindView(R.id.otp_view)
    public OtpView mOtpView;

    /**
     * Starts empty so trim and length checks work before any code has been entered.
     */
    public String enteredCode = "";

    public OtpVerifyPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification);
        // Binding must follow setContentView, since it looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mTitle.setText(R.string.verification_code);

        if (getIntent() != null) {
            this.loginData = getIntent().getParcelableExtra("login_data");
            this.mPhoneNumber.setText(getString(R.string.complete_phone_number, loginData.getCountryCode(),
                    loginData.getMobileNumber()));

            // One minute before the resend link appears.
            timeLeftMillis = 60000;

            startCountdown();
        }

    }

    @OnClick(R.id.img_back)
    public void onLastScreen() {
        onBackPressed();
    }

    /**
     * Each call creates and starts a new timer; the previous timer reference is overwritten.
     */
    public final void startCountdown() {
        mVerificationTimer.setVisibility(View.VISIBLE);
        mResentCode.setVisibility(View.GONE);

        // Ticks every 1000 ms. At 45300 ms left, minutes are 45300 / 60000 = 0 and seconds are
        // (45300 % 60000) / 1000 = 45. Both go through txt_number_formatter into
        // txt_timer_verification.
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String min = getString(R.string.txt_number_formatter, (millisUntilFinished / 60000));
                int sec = (int) ((millisUntilFinished % 60000) / 1000);
                mVerificationTimer.setText(getString(R.string.txt_timer_verification,
                        min, getString(R.string.txt_number_formatter, sec)));
            }

            @Override
            public void onFinish() {
                // When time runs out the timer text is hidden and the resend link is shown in its
                // place.
                mVerificationTimer.setVisibility(View.GONE);
                mResentCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Stops further ticks so they do not update views of a destroyed activity.
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.btn_verify)
    public void userAccountVerification() {
        // A blank code shows one message and a code of any length but four shows another. Only a
        // trimmed length of exactly 4 reaches the presenter. For example, 123 is rejected and 1234
        // is sent.
        boolean validOtp = false;
        if (this.enteredCode.trim().isEmpty()) {
            showToastFromRes(R.string.msg_enter_verification_code);
        } else if (this.enteredCode.trim().length() == 4) {
            validOtp = true;
        } else {
            showToastFromRes(R.string.msg_enter_valid_verification_code);
        }

        if (validOtp) {
            ((OtpVerifyPresenter) viewModel).verifyOtp(loginData.getCountryCode(),
                    loginData.getMobileNumber(),
                    enteredCode,
                    loginData.getToken());
        }
    }

    @OnClick(R.id.txt_resent_code)
    public void resentCode() {
        ((OtpVerifyPresenter) viewModel).requestUserAvailability(loginData.getCountryCode(),
                loginData.getMobileNumber(), loginData.getToken());
    }

    @OnClick(R.id.txt_change_phone)
    public void changePhoneNumber() {
        onBackPressed();
    }

    @Override
    public void onVerifyComplete() {
        // Resets the countdown to a full minute and hides the resend link again.
        timeLeftMillis = 60000;

        startCountdown();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public PresenterContract createViewModel(ApplicationComponent appComponent) {
        // Keeps the presenter in a field and also returns it, and the base class then exposes it
        // as viewModel.
        presenter = ((AppComponent) appComponent).otpVerifyPresenterProvider.get();
        return presenter;
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic some_error text.
        showToast(message == null ? getString(R.string.some_error) : message);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Set in onPostCreate, after views are bound, so the OtpView exists when the completion
        // listener is attached.
        mOtpView.setOtpCompletionListener(new VerifyTextCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The mobile number from the login data is copied onto the user info before it is stored.
        userInfo.setMobileNumber(loginData.getMobileNumber());
        SessionManager.getInstance().saveUserInfo(this, userInfo);
        // Saves login state 1.
        SessionManager.getInstance().saveLoginState(this, 1);

        Navigator.getInstance().startActivityWithTransition(this,
                UserConfirmActivity.class, 1, null, null, true);
        // Finishing removes this screen, so back from the confirm screen does not return here.
        this.finish();
    }
}
