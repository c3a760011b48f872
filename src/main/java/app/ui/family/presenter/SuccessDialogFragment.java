/*
 * Shows a two-button dialog with no title bar. Its texts come from the arguments Bundle given to
 * newInstance, and it can show an optional cancel icon. The cancel icon and the negative button
 * both dismiss the dialog and then call onDismiss. The positive button only calls onConfirm and
 * leaves the dialog open, so closing it after confirming is up to the listener. listener is a
 * public field and must be set for any callback to fire.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenrarex.rehwasi.R;

public class SuccessDialogFragment extends DialogFragment
{
    public SuccessDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);

        TextView title = dialog.findViewById(R.id.tv_title);
        title.setGravity(Gravity.CENTER);
        TextView hint = dialog.findViewById(R.id.tv_hint);
        TextView positive = dialog.findViewById(R.id.tv_positive);
        TextView negative = dialog.findViewById(R.id.tv_negative);
        ImageView cancelIcon = dialog.findViewById(R.id.ic_cancel);
        if (getArguments() != null)
        {
            // The icon is only ever made visible here. When cancel_show is false or missing, the
            // icon keeps the visibility set in the layout.
            if (getArguments().getBoolean("cancel_show"))
                cancelIcon.setVisibility(View.VISIBLE);
            // The keys read here are title, hint, first_button and second_button. A missing key
            // returns null, and the TextView then shows empty text.
            title.setText(getArguments().getString("title"));
            title.setText(getArguments().getString("title"));
            hint.setText(getArguments().getString("hint"));
            positive.setText(getArguments().getString("first_button"));
            negative.setText(getArguments().getString("second_button"));
        }
        cancelIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the listener is told, so onDismiss runs after the
                // dismiss request.
                dismiss();
                if (listener != null)
                    listener.onDismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
                if (listener != null)
                    listener.onDismiss();
            }
        });
        positive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No dismiss is called here, so the dialog stays on screen after confirm unless
                // the listener closes it.
                if (listener != null)
                    listener.onConfirm();
            }
        });
        return dialog;
    }

    /**
     * Use this instead of the constructor so the Bundle becomes the fragment arguments that
     * onCreateDialog reads. For example, cancel_show set to true shows the close icon.
     */
    public static SuccessDialogFragment newInstance(Bundle args)
    {
        SuccessDialogFragment fragment = new SuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onConfirm answers the positive button, and onDismiss answers both the negative button and
     * the cancel icon.
     */
    public interface SuccessDialogListener
    {
        void onConfirm();
        void onDismiss();
    }
}
