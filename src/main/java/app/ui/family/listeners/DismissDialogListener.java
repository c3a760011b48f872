/*
 * Dialog button handler that only dismisses the dialog it is attached to; the activity passed to
 * the constructor is not kept.
 */
package app.ui.family.listeners;

import android.content.DialogInterface;

import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(AddFamilyMemberActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
