/*
 * Shows a non-cancelable, full-width dialog with one button. When a host is set, the button closes
 * the dialog and opens the pending requests screen from that host.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.HomeActivity;
import com.zenrarex.rehwasi.ui.users.requests.PendingRequestsActivity;

import androidx.fragment.app.DialogFragment;

public class ShowMoreDialog extends DialogFragment {
    public ShowMoreHost showMoreHost;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_more_request);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Makes the fragment non-cancelable, also on its dialog if one already exists
        setCancelable(false);
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCancelable(false);
        }
        Button btn_check_all = dialog.findViewById(R.id.btn_check_all);
        btn_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a host, a tap does nothing and the dialog stays open, since nothing else
                // can cancel it.
                if (showMoreHost != null) {
                    dialog.dismiss();
                    // The host must be a HomeActivity, because it is cast to one and then used to
                    // start the next activity.
                    Activity activity = (HomeActivity) showMoreHost;
                    activity.startActivity(new Intent(activity, PendingRequestsActivity.class));
                }
            }
        });
        return dialog;
    }

    /**
     * Marker interface with no methods; implementing it lets an activity be assigned as the host.
     */
    public interface ShowMoreHost {}
}
