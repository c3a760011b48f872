/*
 * Turns each incoming push message into a notification whose tap opens SplashLaunch. The message's
 * "type" value decides the extra work. "GRV" passes "requestId" on to SplashLaunch and posts an
 * ErrorEvent. "NCAA" builds a PopStates record, stores it on the SessionManager singleton and as
 * JSON under "user_pop_state" in the "user_data" preferences, then broadcasts
 * "gym_entry_notification". Any other type only shows the notification. Exceptions anywhere in
 * this path are caught and dropped.
 */
package com.zenrarex.rehwasi.notifications;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zenrarex.rehwasi.RehwasiApp;
import com.zenrarex.rehwasi.data.models.PopStates;
import com.zenrarex.rehwasi.ui.base.SplashLaunch;

import app.events.ErrorEvent;
import app.notify.NotificationHelper;
import app.session.SessionManager;
import app.helpers.AppUtils;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data payload, without the messaging service's own keys
        showNotification(remoteMessage.getData());
    }

    public final void showNotification(Map data) {

        try {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(RehwasiApp.context);
            NotificationHelper notificationHelper = new NotificationHelper(RehwasiApp.context);
            Intent intent;

            // A message without "type" takes the last branch, like any other type.
            if ("GRV".equals(data.get("type"))) {
                // SplashLaunch checks for this extra and forwards the id straight to HomeActivity.
                intent = new Intent(RehwasiApp.context, SplashLaunch.class).putExtra("requestId", (String) data.get("requestId"));

                AppUtils.postEvent(new ErrorEvent());

            } else  if ("NCAA".equals(data.get("type"))) {

                PopStates popStates = new PopStates();
                popStates.setTitle((String) data.get("name"));
                popStates.setOpenCloseState(0);
                popStates.setPopStates(1);
                popStates.setPopType(2);
                popStates.setRequestId((String) data.get("id"));
                SessionManager sessionManager = SessionManager.getInstance();
                Context context = RehwasiApp.context;
                // The session field serves the running process, while the preferences copy
                // persists beyond it.
                sessionManager.popStates = popStates;
                SharedPreferences.Editor editor = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
                Gson gson = new Gson();
                String json = gson.toJson(popStates);
                editor.putString("user_pop_state", json);
                editor.apply();
                intent = new Intent(RehwasiApp.context, SplashLaunch.class);
                // The broadcast carries no extras, so the PopStates data travels only through the
                // session and preferences set above.
                sendBroadcast(new Intent("gym_entry_notification"));

            } else {
                intent = new Intent(RehwasiApp.context, SplashLaunch.class);
            }

            // Adds the parent stack, so back navigation from SplashLaunch follows the declared
            // parents. The pending intent takes this message's extras, not an earlier one's.
            taskStackBuilder.addNextIntentWithParentStack(intent);
            // Request code 0 and the same target class give every notification one shared
            // PendingIntent, so tapping an older notification also opens with the newest extras.
            // FLAG_MUTABLE states mutability explicitly, which newer Android versions require.
            notificationHelper.showNotification(data, taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE), true);

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
