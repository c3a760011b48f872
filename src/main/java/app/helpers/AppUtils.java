package app.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: the progress dialog, date formatting and parsing by format code, picked times,
 * theme lookup and the event bus.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait…");
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * The display pattern of a format code: 12 the date and 24 the time of day, 1 the date as the
     * date pickers write it (date_convert), the others the longer forms the lists show.
     */
    private static String displayPattern(int code) {
        switch (code) {
            case 1:
            case 3:
                return "dd/MM/yyyy";
            case 2:
            case 13:
            case 15:
                return "dd MMM yyyy, hh:mm a";
            case 6:
                return "dd MMM, hh:mm a";
            case 8:
                return "MM/dd/yyyy";
            case 24:
                return "hh:mm a";
            case 33:
                return "dd MMMM yyyy";
            default:
                return "dd MMM yyyy";
        }
    }

    /**
     * The pattern a picked date is parsed with: date_convert's day/month/year, or month/day/year
     * for code 8 (the birth dates).
     */
    private static String parsePattern(int code) {
        return code == 8 ? "M/d/yyyy" : "d/M/yyyy";
    }

    public static String formatMillis(long millis, int code) {
        return new SimpleDateFormat(displayPattern(code), Locale.ENGLISH).format(new Date(millis));
    }

    public static String formatTimestamp(long seconds, int code) {
        return formatMillis(seconds * 1000, code);
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** Epoch milliseconds of a picked date; 0 when the text is not a date. */
    public static long parseToMillis(String date, int code) {
        try {
            return new SimpleDateFormat(parsePattern(code), Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseToSeconds(String date, int code) {
        return parseToMillis(date, code) / 1000;
    }

    /** The hour of a time as the time picker writes it (time_convert_): "18:00" gives 18. */
    public static int hourOf(String time) {
        return Integer.parseInt(time.substring(0, 2));
    }

    /** Empties an end-time field whose hour is no longer after a newly picked start hour. */
    public static void clearEndNotAfter(TextView endTime, long startHour) {
        if (!endTime.getText().toString().isEmpty() && hourOf(endTime.getText().toString()) <= startHour) {
            endTime.setText("");
        }
    }

    public static Calendar parseToCalendar(String date, int code) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseToMillis(date, code));
        return calendar;
    }

    /** The resource id a theme attribute points at. */
    public static int getThemeResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerSubscriber(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregisterSubscriber(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
