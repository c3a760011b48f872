/*
 * Switches the drawer activity's content to the party club screen. It sets currentTab to 7 and
 * recreates the options menu. After calling onReady, it replaces frame_layout with a new
 * PartyClubFragment.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

import party.club.PartyClubFragment;

public final class OpenPartyClubTask implements Runnable {
    public final DrawerActivity activity;

    public OpenPartyClubTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 7;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.party_clue_prive);
        drawerActivity.onReady();
        PartyClubFragment partyClubFragment = new PartyClubFragment();
        androidx.fragment.app.FragmentManager fragmentManager = drawerActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is MeetingsFragment's simple name, so a lookup by that tag finds this
        // PartyClubFragment.
        fragmentTransaction.replace(R.id.frame_layout, partyClubFragment, MeetingsFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
