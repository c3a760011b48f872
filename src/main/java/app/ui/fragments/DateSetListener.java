/*
 * Writes a date chosen in a DatePickerDialog back into EditProfileFragment, as epoch seconds in
 * dobMillis and as formatted text in dobInput.
 */
package app.ui.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.helpers.AppUtils;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        EditProfileFragment target = this.fragment;
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // clear() zeroes the time-of-day fields, so the value is local midnight of the chosen day.
        calendar.clear();
        // DatePicker months are 0-based, matching Calendar.
        calendar.set(year, month, day);
        // The stored value is in seconds: milliseconds divided by 1000.
        target.dobMillis = calendar.getTimeInMillis() / 1000;
        target.dobInput.setText(AppUtils.formatTimestamp(target.dobMillis, 3));
    }

    public DateSetListener(EditProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
