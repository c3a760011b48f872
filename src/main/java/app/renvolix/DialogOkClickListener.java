/*
 * Handles OK on the dialog shown after a delivery person is added. It closes the dialog, then
 * looks up HomeFragment in the activity's fragment manager by its simple class name and refreshes
 * its dashboard.
 */
package app.renvolix;

import android.app.Dialog;
import android.view.View;

import app.drawer.HomeFragment;

import java.util.Objects;

public final class DialogOkClickListener implements View.OnClickListener {
    public final DeliveryBoyFragment fragment;
    public final Dialog dialog;

    public DialogOkClickListener(DeliveryBoyFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        HomeFragment homeFragment = (HomeFragment) fragment.requireActivity().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        // The lookup gives null when no HomeFragment was added under that tag, and the refresh is
        // then skipped.
        if (homeFragment != null) {
            homeFragment.refreshDashboard();
        }
    }
}
