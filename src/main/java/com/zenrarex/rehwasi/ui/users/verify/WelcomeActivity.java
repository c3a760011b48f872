package com.zenrarex.rehwasi.ui.users.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mukesh.OtpView;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.LoginData;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UserConfirmActivity;

import g.e.a.s.c0;
import g.e.a.s.d0;
import g.e.a.s.u;
import g.e.a.s.w;
import g.f.b.a0.n_2;
import g.f.b.a0.v0;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.network.ItemCallback;
import app.network.NetworkHandler;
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
import java.util.concurrent.Executor;

import q.y;

/**
 * Activity to show Welcomes screen to users which will be used with mobile number login.
 */
public class WelcomeActivity extends BaseViewModelActivity implements UserAvailabilityView {
  /**
   * Request code checked in onActivityResult; only a result for 99 with RESULT_OK starts the
   * account lookup.
   */
  private static final int CODE_EMAIL = 99;
  public OtpView otpView;

  public String countryCode = "";
  public String token = "";
  public boolean isOtpSent = false;

  public UserAvailabilityPresenter presenter;

  /**
   * The presenter is stored in the field and returned, so both refer to the same instance.
   */
  @Override public PresenterContract createViewModel(ApplicationComponent injector) {
    AppComponent component = (AppComponent) injector;
    return presenter = component.mainViewModel.get();
  }

  /**
   * Sends the mobile number for verification. The body takes the token held at this moment,
   * because fetchFcmToken hands its result to WelcomeResultListener rather than returning it.
   */
  public final void requestOtp(String mobile) {
    if (token.equals("")) fetchFcmToken();
    // Cleared before getInstance below is called with this request's callback.
    NetworkHandler.instance = null;
    HashMap<String, String> body = new HashMap<>();
    body.put("mobile", mobile);
    // The platform value "1" matches the one onUserAvailable puts in LoginData, and otp is always
    // sent empty from here.
    body.put("platform", "1");
    body.put("otp", "");
    body.put("token", token);
    NetworkHandler handler = NetworkHandler.getInstance(new INetwork<UserInfo>() {

      @Override public void onStart() {
        hideProgress();
        showToast(R.string.some_thing_went_wrong);
      }

      @Override public void onResponse(y<QualStandardResponse<UserInfo>> response) {
        hideProgress();
        handleErrorResponse(response);
      }

      @Override public void onFailure(Throwable t) {
        hideProgress();
        showToast(R.string.some_thing_went_wrong);
      }

      // Nothing is saved and no navigation happens unless both checks pass. The saved user info
      // has its mobile number replaced by countryCode first, and the login state is set to 1.
      @Override public void onSuccess(y<QualStandardResponse<UserInfo>> response) {
        hideProgress();
        if (response.a() && response.b != null) {
          response.b.getData().setMobileNumber(countryCode);
          SessionManager.getInstance().saveUserInfo(WelcomeActivity.this, response.b.getData());
          SessionManager.getInstance().saveLoginState(WelcomeActivity.this, 1);
          Navigator.getInstance().navigate(WelcomeActivity.this, UserConfirmActivity.class, 1, null, null, true);
        }
      }
    });
    ApiClient.getInstance().apiService.verifyMobileNumber(body).g(new ItemCallback(handler));
  }

  /**
   * Runs from onPostCreate, and again from requestOtp while token is still empty. Either way, the
   * resulting task reports to WelcomeResultListener.
   */
  public final void fetchFcmToken() {
    v0 store = FirebaseMessaging.b;
    FirebaseMessaging messaging;
    // The instance is looked up while holding the FirebaseMessaging class lock.
    synchronized (FirebaseMessaging.class) {
      messaging = FirebaseMessaging.getInstance(g.f.b.h_2.c());
    }
    g.f.b.w.w.a instanceId = messaging.f;
    g.f.a.b.k.i_2 task;
    if (instanceId != null) {
      task = instanceId.b();
    } else {
      // no instance id available, so the token is fetched on the messaging executor
      g.f.a.b.k.j_2 taskSource = new g.f.a.b.k.j_2<>();
      messaging.l.execute(new n_2(messaging, taskSource));
      task = taskSource.a;
    }
    task.f(new WelcomeResultListener(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent result) {
    super.onActivityResult(requestCode, resultCode, result);
    if (requestCode == CODE_EMAIL && resultCode == Activity.RESULT_OK) {
      // The account is requested only when an access token exists. Without one, a warning is
      // logged and WelcomeLoginConsumer is never called.
      Executor executor = g.e.a.c_2.a_4;
      if (g.e.a.s.c_2.c() != null) {
        WelcomeLoginConsumer callback = new WelcomeLoginConsumer(this);
        d0 accountManager = g.e.a.s.c_2.a_4.c();
        g.e.a.a accessToken = g.e.a.s.c_2.c();
        if (accessToken == null) {
          Log.w(d0.a, "No access token: cannot retrieve account");
          new g.e.a.e_2(g.e.a.e_2.b_2.INTERNAL_ERROR, w.u).toString();
        } else {
          c0 accountCallback = new c0(accountManager, callback, accessToken);
          g.e.a.s.e_2.c(new g.e.a.s.e_2(accessToken, accessToken.n, null, false, u.GET), accountCallback);
        }
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.welcome_activity);
    otpView = findViewById(R.id.view_mobile_number);
  }

  /**
   * Runs after onCreate, so otpView is already bound. A token fetch starts on every call.
   */
  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    otpView.setOtpCompletionListener(new WelcomeMobileListener(this));
    fetchFcmToken();
  }

  @Override public void onUserAvailable(String mobile) {
    LoginData data = new LoginData();
    // The country code is fixed at "91" here, whatever countryCode holds.
    data.setCountryCode("91");
    data.setMobileNumber(mobile);
    data.setToken(token);
    data.setPlatform("1");
    startActivity(new Intent(this, UserVerificationActivity.class).putExtra("login_data", data));
  }

  @Override public void showError(String message) {
    // A null message falls back to the some_error string.
    showMessage(message == null ? getString(R.string.some_error) : message);
  }

  @Override public void setLoading(boolean loading) {
    if (loading) showProgress();
    else hideProgress();
  }
}
