/*
 * Closes the given dialog when the attached view is tapped. Of the constructor arguments, only the
 * dialog is kept.
 */
package app.ui.dashboard;

import android.app.Dialog;
import android.view.View;

import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(DashBoardFragment dashBoardFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
