package app.drawer;

import android.view.View;

import com.zenrarex.rehwasi.ui.users.HomeActivity;

import java.util.Objects;

import app.ui.fragments.ParkingRaiseDialog;
import d.m.b.t;

/**
 * Shows a new ParkingRaiseDialog, tagged with its simple class name. requireNonNull fails fast if
 * the activity is null.
 */
public final class SecondDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SecondDialogClickListener(HomeActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void onClick(View view) {
        t tVar = activity;
        Objects.requireNonNull(tVar);
        ParkingRaiseDialog dialogFragment = new ParkingRaiseDialog();
        dialogFragment.M1(tVar.J0(), ParkingRaiseDialog.class.getSimpleName());
    }
}
