/*
 * A broadcast receiver whose onReceive leaves each broadcast unhandled. INTERVAL_MILLIS is one
 * minute, 60000 ms, and lastTime and enabled, which starts true, are per-instance fields.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public class PeriodicReceiver extends BroadcastReceiver {

    public static final long INTERVAL_MILLIS
            = TimeUnit.MINUTES.toMillis(1);
    public long lastTime;
    public boolean enabled = true;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
