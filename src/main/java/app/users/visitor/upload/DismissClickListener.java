/*
 * Click handler that closes a dialog shown from ServicePersonFragment. It then asks the
 * HomeFragment, found in the activity's fragment manager, to refresh its dashboard.
 */
package app.users.visitor.upload;

import android.app.Dialog;
import android.view.View;

import com.zenrarex.rehwasi.ui.users.renvolix.services.ServicePersonFragment;

import app.drawer.HomeFragment;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ServicePersonFragment fragment;

    @Override
    public final void onClick(View view) {
        ServicePersonFragment servicePersonFragment = fragment;
        Dialog dialog2 = dialog;
        Objects.requireNonNull(servicePersonFragment);
        // The dialog is dismissed before the lookup, so it closes even if no HomeFragment is
        // found.
        dialog2.dismiss();

        // The lookup relies on HomeFragment having been added with its simple class name as the
        // tag. If it was not, the result is null and no refresh happens.
        HomeFragment homeFragment = (HomeFragment) servicePersonFragment.requireActivity().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        if (homeFragment != null) homeFragment.refreshDashboard();
    }

    public DismissClickListener(ServicePersonFragment servicePersonFragment, Dialog dialog2) {
        fragment = servicePersonFragment;
        dialog = dialog2;
    }
}
