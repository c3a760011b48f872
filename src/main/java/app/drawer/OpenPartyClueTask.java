package app.drawer;

import com.zenrarex.rehwasi.R;

import party.club.PartyClubFragment;

/**
 * Sets tab 7 and builds a new PartyClubFragment for R.id.frame_layout.
 */
public final class OpenPartyClueTask implements Runnable {
    public final DrawerActivity activity;

    public OpenPartyClueTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 7;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.party_clue_prive);
        drawerActivity.onReady();
        PartyClubFragment meetingsFragment = new PartyClubFragment();
        d.m.b.d0 fragmentManager = drawerActivity.J0();
        d.m.b.d_2 fragmentTransaction = new d.m.b.d_2(fragmentManager);
        // The tag is MeetingsFragment's simple name, so a lookup by that tag returns this
        // PartyClubFragment.
        fragmentTransaction.f(R.id.frame_layout, meetingsFragment, MeetingsFragment.class.getSimpleName());
        fragmentTransaction.j();
    }
}
