package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AnnouncementModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * Fills the announcement list.
 */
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
    public void onSuccess(q.y<QualStandardResponseList<AnnouncementModel>> response) {
        announcementsFragment.dismissProgress();
        announcementsFragment.handleError(response);
        // Switches to child 1 after the error is handled.
        announcementsFragment.switcher.setDisplayedChild(1);
    }

    @Override
    public void onResponse(q.y<QualStandardResponseList<AnnouncementModel>> response) {
        announcementsFragment.dismissProgress();
        // Every response switches the switcher to child 1, even an unsuccessful one. A failure
        // leaves it where it was.
        announcementsFragment.switcher.setDisplayedChild(1);
        if (response.a()) {
            if (response.b != null) {
                // Results are appended to the existing list, not swapped in. A second load adds to
                // what is already shown.
                announcementsFragment.announcements.addAll(response.b.getResponse());
            }
        }
        announcementsFragment.adapter.a_4.a();
    }

    @Override
    public void onFailure(Throwable t) {
        announcementsFragment.dismissProgress();
        announcementsFragment.showToastResOrError(R.string.some_thing_went_wrong);
    }
}
