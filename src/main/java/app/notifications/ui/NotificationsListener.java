/*
 * Receives the results of the notifications request and applies them to the fragment that started
 * it. Every callback except `onStart` shows switcher child 1 and stops the refresh spinner. Only
 * `onSuccess` changes the list contents: it refills the fragment's shared `items` list and
 * notifies the adapter. `onResponse` hands the response to the fragment's `handleError`, and
 * `onFailure` shows a generic toast.
 */
package app.notifications.ui;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class NotificationsListener implements INetwork<NotificationsResponse> {
    public final NotificationsFragment fragment;

    public NotificationsListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Response<QualStandardResponse<NotificationsResponse>> response) {
        fragment.viewSwitcher.setDisplayedChild(1);
        // The list is cleared before the success check, so a response that is not successful or
        // has no body leaves the list empty, and the empty-state message then shows.
        fragment.items.clear();
        fragment.swipeRefresh.setRefreshing(false);
        if (response.isSuccessful() && response.body() != null) {
            fragment.items.addAll(response.body().getResponse().getData());
        }
        // The adapter holds the same list, so this one notify redraws it with the new contents.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Response<QualStandardResponse<NotificationsResponse>> response) {
        // Leaves the loading child and stops the refresh spinner before the fragment's
        // handleError deals with the response.
        fragment.viewSwitcher.setDisplayedChild(1);
        fragment.swipeRefresh.setRefreshing(false);
        fragment.handleError(response);
    }

    @Override
    public void onFailure(Throwable t) {
        // This path leaves the list untouched and only shows a generic message.
        fragment.viewSwitcher.setDisplayedChild(1);
        fragment.swipeRefresh.setRefreshing(false);
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
