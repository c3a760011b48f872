/*
 * Makes the inappropriate-report member rows single-select. The dialog's submit handler reads the
 * first selected row, so this tap clears every row and then selects only the tapped one.
 */
package app.ui.family.presenter;

import android.view.View;
import android.widget.TextView;

public class InappropriateMemberClickListener implements View.OnClickListener
{
    public final ReportInappropriateDialogFragment dialog;

    public InappropriateMemberClickListener(ReportInappropriateDialogFragment dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View v)
    {
        for (int i = 0; i<dialog.members.size(); i++)
            ((TextView) dialog.memberContainer.getChildAt(i)).setSelected(false);
        ((TextView) v).setSelected(true);
    }
}
