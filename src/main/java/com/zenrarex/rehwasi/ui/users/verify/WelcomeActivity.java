/*
 * Runs the mobile-number entry screen, acting as the UserAvailabilityView for the presenter that
 * createViewModel stores. A WelcomeMobileListener is attached to the OtpView, and an FCM token
 * fetch starts in onPostCreate and again in requestOtp while token is empty. requestOtp sends
 * mobile, platform and token to verifyMobileNumber; on a successful body it saves the user info
 * and login state and then opens UserConfirmActivity. onUserAvailable instead packs a LoginData
 * and opens UserVerificationActivity. onCreate must run before onPostCreate, because the listener
 * is attached to the otpView found there.
 */
package com.zenrarex.rehwasi.ui.users.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKit;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mukesh.OtpView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.LoginData;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UserConfirmActivity;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.Navigator;
import app.session.SessionManager;
import app.ui.base.BaseViewModelActivity;
import app.ui.base.PresenterContract;
import app.user.verify.UserAvailabilityPresenter;
import app.user.verify.UserAvailabilityView;
import app.user.verify.WelcomeLoginConsumer;
import app.user.verify.WelcomeMobileListener;
import app.user.verify.WelcomeResultListener;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Activity to show Welcomes screen to users which will be used with mobile number login.
 */
public class WelcomeActivity extends BaseViewModelActivity implements UserAvailabilityView {
  /**
   * Request code checked in onActivityResult; only a result with this code and RESULT_OK goes on
   * to the AccountKit account lookup.
   */
  private static final int CODE_EMAIL = 99;
  /**
   * Found in onCreate and given its completion listener in onPostCreate, so it is null before
   * onCreate runs.
   */
  public OtpView otpView;

  /**
   * Starts empty, and in onSuccess it overwrites the mobile number of the returned user info
   * before that info is saved.
   */
  public String mobileNumber = "";
  /**
   * Sent as the "token" field by requestOtp and copied into LoginData by onUserAvailable;
   * requestOtp starts a new fetch while it still equals the empty string.
   */
  public String token = "";
  public boolean isOtpSent = false;

  /**
   * Set as a side effect of createViewModel, which also returns it.
   */
  public UserAvailabilityPresenter presenter;

  /**
   * The injector is cast to AppComponent, so any other ApplicationComponent throws
   * ClassCastException; a presenter is taken from the provider, stored in presenter and returned.
   */
  @Override public PresenterContract createViewModel(ApplicationComponent injector) {
    AppComponent component = (AppComponent) injector;
    return presenter = component.userAvailabilityPresenterProvider.get();
  }

  public final void requestOtp(String mobile) {
    // The fetch runs asynchronously and its result goes to WelcomeResultListener, so the body
    // below is built with whatever token holds at this moment.
    if (token.equals("")) fetchFcmToken();
    UserRepository.instance = null;
    HashMap<String, String> body = new HashMap<>();
    body.put("mobile", mobile);
    // The platform value "1" is the same one onUserAvailable stores in LoginData.
    body.put("platform", "1");
    body.put("otp", "");
    body.put("token", token);
    // Every callback first dismisses the progress indicator; onStart and onFailure then show the
    // generic error toast, and onResponse passes the response to handleError.
    UserRepository repository = UserRepository.getInstance(new INetwork<UserInfo>() {

      @Override public void onStart() {
        dismissProgress();
        showToastRes(R.string.some_thing_went_wrong);
      }

      @Override public void onResponse(Response<QualStandardResponse<UserInfo>> response) {
        dismissProgress();
        handleError(response);
      }

      @Override public void onFailure(Throwable t) {
        dismissProgress();
        showToastRes(R.string.some_thing_went_wrong);
      }

      // Nothing is saved and no navigation happens unless both checks pass. The saved user info
      // has its mobile number replaced by mobileNumber first, and the login state is set to 1.
      @Override public void onSuccess(Response<QualStandardResponse<UserInfo>> response) {
        dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
          response.body().getData().setMobileNumber(mobileNumber);
          SessionManager.getInstance().saveUserInfo(WelcomeActivity.this, response.body().getData());
          SessionManager.getInstance().saveLoginState(WelcomeActivity.this, 1);
          Navigator.getInstance().startActivityWithTransition(WelcomeActivity.this, UserConfirmActivity.class, 1, null, null, true);
        }
      }
    });
    // The request is queued on ApiClient's service, and ItemCallback is given the repository built
    // above, which carries these callbacks.
    ApiClient.getClient(null).apiService.verifyMobileNumber(body).enqueue(new ItemCallback(repository));
  }

  public final void fetchFcmToken() {
    // Only a success listener is registered here; no failure listener is attached to the token
    // task.
    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new WelcomeResultListener(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent result) {
    super.onActivityResult(requestCode, resultCode, result);
    if (requestCode == CODE_EMAIL && resultCode == Activity.RESULT_OK) {
      // The account is requested only when an access token exists. Without one,
      // WelcomeLoginConsumer is never called.
      if (AccountKit.getCurrentAccessToken() != null) {
        AccountKit.getCurrentAccount(new WelcomeLoginConsumer(this));
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.welcome_activity);
    // otpView has to be found here, before onPostCreate attaches its listener.
    otpView = findViewById(R.id.view_mobile_number);
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after onCreate, so otpView is already set; the token fetch below starts each time the
    // activity is created.
    otpView.setOtpCompletionListener(new WelcomeMobileListener(this));
    fetchFcmToken();
  }

  @Override public void onUserAvailable(String mobile) {
    // Builds the LoginData that UserVerificationActivity receives under the extra key
    // "login_data".
    LoginData data = new LoginData();
    // The country code is fixed at "91" here.
    data.setCountryCode("91");
    data.setMobileNumber(mobile);
    data.setToken(token);
    data.setPlatform("1");
    startActivity(new Intent(this, UserVerificationActivity.class).putExtra("login_data", data));
  }

  @Override public void showError(String message) {
    // A null message falls back to the some_error string.
    showToast(message == null ? getString(R.string.some_error) : message);
  }

  @Override public void setLoading(boolean loading) {
    // Maps the flag to the base class's progress show and dismiss.
    if (loading) showProgress();
    else dismissProgress();
  }
}
