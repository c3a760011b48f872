/*
 * Click handler that shows an EmergencyDialogFragment on the HomeActivity's fragment manager,
 * tagged with the dialog's simple class name. requireNonNull throws at click time if the activity
 * reference is null.
 */
package app.drawer;

import android.view.View;

import com.zenrarex.rehwasi.ui.users.HomeActivity;

import java.util.Objects;

import app.ui.fragments.EmergencyDialogFragment;

public final class EmergencyDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public EmergencyDialogClickListener(HomeActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        EmergencyDialogFragment dialogFragment = new EmergencyDialogFragment();
        dialogFragment.show(activity.getSupportFragmentManager(), EmergencyDialogFragment.class.getSimpleName());
    }
}
