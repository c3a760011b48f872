/*
 * Shows a DatePicker inside an AlertDialog themed from the context's dialogTheme attribute, and
 * can limit which dates are selectable. The chosen date goes to listener as day, month and year
 * strings. dateRestriction is read while the dialog is built, so it must be set before the
 * fragment is shown. listener is read only when submit is tapped.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenrarex.rehwasi.R;

import app.helpers.AppUtils;

public class DatePickerDialogFragment extends DialogFragment
{
    public DateSelectedListener listener;
    // 1: only past dates can be picked, 2: only dates from tomorrow on
    public int dateRestriction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), AppUtils.getThemeResourceId(getContext(), R.attr.dialogTheme));
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = contentView.findViewById(R.id.date_picker);
        // Any value other than 1 or 2 leaves the picker unbounded. Value 1 caps the picker one
        // second before now.
        if(dateRestriction==1)
            datePicker.setMaxDate(System.currentTimeMillis() - 1000);

        if(dateRestriction==2)
            datePicker.setMinDate(System.currentTimeMillis() + (1000*60*60*24));

        alertDialogBuilder.setView(contentView);

        contentView.findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                    listener.onDateSet(String.valueOf(datePicker.getDayOfMonth()), String.valueOf(datePicker.getMonth() + 1), String.valueOf(datePicker.getYear()));
                // The dialog closes even when no listener is set, and the chosen date is then
                // dropped.
                dismiss();
            }
        });

        contentView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { dismiss(); }
        });
        return alertDialogBuilder.create();
    }

    public interface DateSelectedListener { void onDateSet(String day, String month, String year); }
}
