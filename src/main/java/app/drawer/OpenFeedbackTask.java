/*
 * Switches the drawer activity's content to app feedback. It sets currentTab to 9 and recreates
 * the options menu. After calling onReady, it puts a new FeedbackFragment in frame_layout, tagged
 * with its class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

public final class OpenFeedbackTask implements Runnable {
    public final DrawerActivity activity;

    public OpenFeedbackTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 9;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.app_feedback);
        drawerActivity.onReady();
        // A new instance each time, so fields such as imageUri and imageUrl start empty on every
        // visit.
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        androidx.fragment.app.FragmentManager fragmentManager = drawerActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, feedbackFragment, FeedbackFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
