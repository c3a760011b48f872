/*
 * Network callback for the announcements request started in AnnouncementsFragment.onViewCreated.
 * Every branch dismisses the fragment's progress, and both response paths move the view switcher
 * from its loading child 0 to child 1.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AnnouncementModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class AnnouncementsCallback implements INetworkList<AnnouncementModel> {

    public final AnnouncementsFragment announcementsFragment;


    public AnnouncementsCallback(AnnouncementsFragment announcementsFragment) {
        this.announcementsFragment = announcementsFragment;
    }

    @Override
    public void onStart() {
        announcementsFragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<AnnouncementModel>> response) {
        announcementsFragment.dismissProgress();
        announcementsFragment.handleError(response);
        announcementsFragment.switcher.setDisplayedChild(1);
    }

    /**
     * Appends the body's items to the fragment's announcements list. The adapter was built over
     * that same list, so notifyDataSetChanged shows them. The notify runs even when nothing was
     * added.
     */
    @Override
    public void onResponse(Response<QualStandardResponseList<AnnouncementModel>> response) {
        announcementsFragment.dismissProgress();
        announcementsFragment.switcher.setDisplayedChild(1);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                announcementsFragment.announcements.addAll(response.body().getResponse());
            }
        }
        announcementsFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t) {
        announcementsFragment.dismissProgress();
        announcementsFragment.showToastResOrError(R.string.some_thing_went_wrong);
    }
}
