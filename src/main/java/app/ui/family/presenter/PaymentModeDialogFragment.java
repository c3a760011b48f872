/*
 * Shows a bottom sheet with cash and online payment choices and passes the tapped choice to the
 * PaymentSelectionListener given to the constructor. Neither tap closes the sheet, so closing it
 * is left to the listener or the user.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrarex.rehwasi.R;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public class PaymentModeDialogFragment extends BottomSheetDialogFragment
{
    public final PaymentSelectionListener listener;

    public PaymentModeDialogFragment(PaymentSelectionListener listener) { this.listener = listener; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached. This stops with a
        // NullPointerException instead of building a sheet with no context.
        Objects.requireNonNull(activity);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
        dialog.setContentView(R.layout.dialog_payment_module);
        dialog.findViewById(R.id.pay_cash).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The null check makes a tap do nothing when no listener was supplied.
                if (listener != null)
                    listener.onCashSelected();
            }
        });
        dialog.findViewById(R.id.pay_online).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This handler is separate from the cash one, so each choice calls its own
                // listener method.
                if (listener != null)
                    listener.onOnlineSelected();
            }
        });
        return dialog;
    }

    public interface PaymentSelectionListener
    {
        void onOnlineSelected();
        void onCashSelected();
    }
}
