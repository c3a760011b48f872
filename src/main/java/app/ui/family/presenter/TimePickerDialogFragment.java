/*
 * Builds a dialog holding a time picker with submit and cancel buttons. On submit it hands the
 * chosen time to timeListener twice over: as a zero-padded string built from the time_convert_
 * resource, and as the raw hour. The caller must assign timeListener before the user taps submit;
 * while it is null a tap does nothing. Cancel dismisses the dialog, but submit does not, so
 * closing after a selection is left to the listener.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import app.helpers.AppUtils;

import com.zenrarex.rehwasi.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class TimePickerDialogFragment extends DialogFragment {

    /**
     * Set by the host after creating the fragment and read on every submit tap.
     */
    public TimePickerDialogFragment.OnTimeSelectedListener timeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedBundle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), AppUtils.getThemeResourceId(getContext(),R.attr.dialogTheme));
        final View v = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker,
                null);
        final TimePicker timePicker = v.findViewById(R.id.time_picker);

        builder.setView(v);
        v .findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour;
                if(timeListener!=null) {
                    final String time;
                    // getHour and getMinute exist from API 23; older devices fall back to
                    // getCurrentHour and getCurrentMinute, which return boxed Integers that are
                    // unboxed here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hour = timePicker.getHour();
                        time = TimePickerDialogFragment.this.getString(R.string.time_convert_, padTwoDigits(TimePickerDialogFragment.this,
                                timePicker.getHour()), padTwoDigits(TimePickerDialogFragment.this,timePicker.getMinute()));
                        hour = timePicker.getHour();
                    } else {
                        hour = timePicker.getCurrentHour();
                        time =TimePickerDialogFragment.this.getString(R.string.time_convert_, padTwoDigits(TimePickerDialogFragment.this,
                                timePicker.getCurrentHour()), padTwoDigits(TimePickerDialogFragment.this,timePicker.getCurrentMinute()));
                        hour = timePicker.getCurrentHour();
                    }

                    // hour is the picker's 24-hour value, 0 to 23, passed beside the formatted
                    // string.
                    timeListener.onTimeSelected(time,hour);
                }

            }

        });
        v .findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });
        return builder.create();
    }
    /**
     * Pads single digits with a leading zero, for example 7 gives "07" while 12 gives "12".
     */
    public static String padTwoDigits(TimePickerDialogFragment fragment,int field) {
        return  10 > field ? "0" + field : String.valueOf(field);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time,int hour);
    }
}
