/*
 * Handles the home data request for HomeActivity and spreads the result over its views: total
 * dues, pending requests, maintenance plan, logo and request badge. A successful body is stored on
 * activity.homeData. The views are filled, and the request count is updated and shown. A
 * DashboardUpdateTask is then posted to copy the same data into the dashboard cards. Error
 * responses go to handleError, and transport failures show a toast.
 */
package app.drawer;

import android.os.Handler;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Response;

public class HomeDataCallback implements INetwork<HomeData> {
    public final HomeActivity activity;

    public HomeDataCallback(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponse<HomeData>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<HomeData>> response) {
        activity.dismissProgress();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                activity.homeData = response.body().getData();
                HomeData data = response.body().getData();
                try {
                    activity.homeData = data;
                    // The formatted dues string and the same due value are passed together, with
                    // white, 20 and "Bold", so applySpans can style that value inside the text.
                    activity.totalDuesText.applySpans(
                            activity.getString(R.string.total_dues_number, data.getTotalDue()),
                            ContextCompat.getColor(activity, R.color.colorWhite), 20, "Bold", data.getTotalDue());
                    activity.displayTextView.setText(data.getMaintenancePlan());
                    // heaven_01 is used both while the logo loads and if the load fails.
                    Glide.with(activity).load(data.getLogo())
                            .apply(new RequestOptions().placeholder(R.drawable.heaven_01).error(R.drawable.heaven_01))
                            .into(activity.homeImageView);
                    // The pending count is turned into a String once for the format argument and
                    // again for the span target, so the two texts match.
                    activity.requestsText.applySpans(
                            activity.getString(R.string.txt_requests_number, String.valueOf(data.getPendingRequest())),
                            ContextCompat.getColor(activity, R.color.colorWhite), 20, "Bold", String.valueOf(data.getPendingRequest()));
                } catch (Exception e) {
                    e.getMessage();
                }
                HomeData homeData = response.body().getData();
                // The badge is updated before the new count is stored. refreshRequestBadge then
                // applies the count.
                activity.requestsBadge.update(null, true);
                if (homeData != null) {
                    activity.requestCount = homeData.getPendingRequest();
                    activity.refreshRequestBadge();
                    // Only a positive pending count opens the pending requests view; zero just
                    // refreshes the badge.
                    if (activity.requestCount > 0) {
                        activity.showPendingRequests();
                    }
                }
                // Handler() binds to the looper of the thread running this callback. The task runs
                // after 300 ms whenever the body was non-null, even if homeData is null, in which
                // case it does nothing.
                new Handler().postDelayed(new DashboardUpdateTask(activity), 300L);
            }
        }
    }
}
