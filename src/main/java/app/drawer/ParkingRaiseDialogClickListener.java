/*
 * Click handler that shows a ParkingRaiseDialog on the HomeActivity's fragment manager, tagged
 * with the dialog's simple class name. requireNonNull throws at click time if the activity
 * reference is null.
 */
package app.drawer;

import android.view.View;

import com.zenrarex.rehwasi.ui.users.HomeActivity;

import java.util.Objects;

import app.ui.fragments.ParkingRaiseDialog;

public final class ParkingRaiseDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ParkingRaiseDialogClickListener(HomeActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ParkingRaiseDialog dialogFragment = new ParkingRaiseDialog();
        dialogFragment.show(activity.getSupportFragmentManager(), ParkingRaiseDialog.class.getSimpleName());
    }
}
