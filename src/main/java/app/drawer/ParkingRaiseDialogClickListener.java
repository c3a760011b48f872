package app.drawer;

import android.view.View;

import com.zenrarex.rehwasi.ui.users.HomeActivity;

import java.util.Objects;

import app.ui.fragments.ParkingRaiseDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a new ParkingRaiseDialog, tagged with its simple class name. requireNonNull fails fast if
 * the activity is null.
 */
public final class ParkingRaiseDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ParkingRaiseDialogClickListener(HomeActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void onClick(View view) {
        FragmentActivity tVar = activity;
        Objects.requireNonNull(tVar);
        ParkingRaiseDialog dialogFragment = new ParkingRaiseDialog();
        dialogFragment.show(tVar.getSupportFragmentManager(), ParkingRaiseDialog.class.getSimpleName());
    }
}
