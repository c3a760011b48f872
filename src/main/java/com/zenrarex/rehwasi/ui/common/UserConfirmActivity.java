/*
 * Shows the signed-in user's name, apartment and mobile number from the session, then fetches
 * personal info from the network before allowing the user to continue. The isDataLoaded flag is
 * the shared state: only a successful reply with a body sets it. It gates the confirm button and
 * decides whether the refresh view is shown. Every callback of the request ends with
 * updateRefreshVisibility, so after any failure the refresh view appears and a tap retries
 * fetchUserInfo. The views are found in onCreate, and onPostCreate fills them and starts the first
 * fetch.
 */
package com.zenrarex.rehwasi.ui.common;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.CustomTextView;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.network.UserRepository;
import app.session.Navigator;
import app.session.SessionManager;
import app.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Response;

public class UserConfirmActivity extends BaseActivity {
    public TextView mobileView;
    public CustomTextView userNameView;
    public TextView apartmentView;
    public ImageView societyImage;
    public RelativeLayout refreshView;
    public UserInfo userInfo;
    /**
     * Stays false until a successful reply with a non-null body arrives; reset to false at the
     * start of each reply handler.
     */
    public boolean isDataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_confirmation);
        mobileView = findViewById(R.id.tv_mobile);
        societyImage = findViewById(R.id.society_image);
        userNameView = findViewById(R.id.tv_user_name);
        apartmentView = findViewById(R.id.tv_apartment_number);
        refreshView = findViewById(R.id.refresh_view);
        // Hidden until the first fetch reports back. If userInfo is null, no fetch starts and the
        // view stays hidden.
        refreshView.setVisibility(View.GONE);
        userInfo = SessionManager.getInstance().userInfo;

        findViewById(R.id.bt_correct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing is allowed only after personal info was loaded and saved. It stores
                // login state 2 before opening the personal info screen; otherwise it only shows a
                // toast.
                if (isDataLoaded) {
                    SessionManager.getInstance().saveLoginState(UserConfirmActivity.this, 2);
                    Navigator.getInstance().startActivityWithTransition(UserConfirmActivity.this, UserPersonalInfoActivity.class, 1, null, null, true);
                } else {
                    showToastRes(R.string.did_not_get_information);
                }
            }
        });

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchUserInfo();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // Without a session UserInfo, none of the labels are filled and no network request is
            // made.
            if (userInfo != null) {
                String userLabel = getString(R.string.mr_with_user_name, userInfo.getName());
                userNameView.setText(userLabel);
                // Passes the plain name, the accent colour, bold style and size 20 to
                // highlightMatch, so the name part of the "Mr" label is styled apart from the
                // rest.
                userNameView.highlightMatch(userInfo.getName(), getResources().getColor(R.color.colorPuertoRico), Typeface.BOLD, 20.0F, false);
                // The values are wrapped in <u> tags and parsed as HTML so the apartment and
                // mobile number appear underlined.
                apartmentView.setText(Html.fromHtml("<u>" + userInfo.getApartmentNumber() + "</u>"));
                mobileView.setText(Html.fromHtml("<u>" + userInfo.getMobileNumber() + "</u>"));
                fetchUserInfo();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows progress, then requests personal info with the session access token; the result
     * arrives in one of the INetwork callbacks below. Any exception thrown while building or
     * starting the request is swallowed, so progress may stay visible in that case.
     */
    public final void fetchUserInfo() {
        try {
            showProgress();
            // The shared repository instance is cleared before getInstance is called with this
            // request's callback.
            UserRepository.instance = null;
            UserRepository
                    .getInstance(new INetwork<PersonalInfo>() {

                        @Override
                        public void onStart() {
                            dismissProgress();
                            updateRefreshVisibility(UserConfirmActivity.this);
                        }

                        @Override
                        public void onResponse(Response<QualStandardResponse<PersonalInfo>> response) {
                            // Reached for a reply that is not treated as success. It leaves the
                            // data unloaded so handleError can report the problem and the refresh
                            // view becomes visible.
                            isDataLoaded = false;
                            dismissProgress();
                            handleError(response);
                            updateRefreshVisibility(UserConfirmActivity.this);
                        }

                        @Override
                        public void onSuccess(Response<QualStandardResponse<PersonalInfo>> response) {
                            dismissProgress();
                            isDataLoaded = false;
                            // Data counts as loaded only when the reply is successful and the body is
                            // non-null. Otherwise the flag stays false.
                            if (response.isSuccessful() && response.body() != null) {
                                isDataLoaded = true;
                                // Saves the returned data to the session first, so later screens
                                // can read it, then loads the society logo.
                                SessionManager.getInstance().savePersonalInfo(UserConfirmActivity.this, response.body().getData());
                                String logo = response.body().getData().getSocietyLogo();
                                try {
                                    // The app logo is shown while the society logo loads and again
                                    // if it fails. For a null or empty URL the image stays on that
                                    // fallback.
                                    Glide.with(UserConfirmActivity.this)
                                            .load(logo)
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.ic_rehwasi_logo)
                                                    .error(R.drawable.ic_rehwasi_logo))
                                            .into(societyImage);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                            updateRefreshVisibility(UserConfirmActivity.this);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            dismissProgress();
                            // On a transport failure isDataLoaded is not changed here, so its
                            // earlier value decides the refresh view.
                            showToastFromRes(R.string.some_thing_went_wrong);
                            updateRefreshVisibility(UserConfirmActivity.this);
                        }
                    }, SessionManager.accessToken)
                    .fetchPersonalInfo();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Static helper used by every callback: the refresh view is hidden after a good load and shown
     * in every other state. Example: a failed first request leaves isDataLoaded false, so the view
     * becomes VISIBLE.
     */
    public static void updateRefreshVisibility(UserConfirmActivity activity) {
        try {
            activity.refreshView.setVisibility(activity.isDataLoaded ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
