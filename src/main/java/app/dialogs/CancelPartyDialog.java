/*
 * Shows a titleless, full-width dialog that asks for a cancellation reason and hands the trimmed
 * text to the listener the caller assigns. If the listener is unset, a non-empty reason goes
 * nowhere. Submitting does not close the dialog, so the listener decides whether to dismiss it.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrarex.rehwasi.R;

import app.helpers.EditTextUtils;

import androidx.fragment.app.DialogFragment;

public class CancelPartyDialog extends DialogFragment {
    public CancelReasonListener listener;

    public interface CancelReasonListener {
        void onReasonSubmitted(String reason);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        // The title feature has to be requested before setContentView, because the window rejects
        // feature requests once content exists.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_party_reason);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back press and outside taps cannot close it. Only the cancel icon does. The flag is the
        // fragment's, which applies it to the dialog once shown.
        setCancelable(false);
        ImageView ic_cancle = dialog.findViewById(R.id.ic_cancel);
        Button btn_Submit = dialog.findViewById(R.id.cancel_party);
        EditText edt_cancel_reason = dialog.findViewById(R.id.edt_reason);

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; the dialog stays open and the listener is not
                // called.
                if (EditTextUtils.isEmpty(edt_cancel_reason)) {
                    Toast.makeText(getContext(), R.string.msg_enter_reason, Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        // Surrounding spaces are removed, so typing "  late  " reaches the
                        // listener as "late".
                        listener.onReasonSubmitted(edt_cancel_reason.getText().toString().trim());
                    }
                }
            }
        });
        ic_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying the listener, so cancelling reports no
                // reason.
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
