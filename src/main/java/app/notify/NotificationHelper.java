/*
 * Builds and posts a local notification from a string map, reading the title, body, message and
 * optional notification_image keys. When an image URL is present, the bitmap is downloaded in the
 * calling thread and a big-picture style replaces the big-text style. On Android O and later, the
 * channel named after the app is created before posting, and the builder uses the same id so the
 * two match. Nothing is posted when isNotification is false.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrarex.rehwasi.R;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * Shows a local notification built from a data map.
 */
public class NotificationHelper {

    public final Context context;
    /**
     * Counts the notifications posted by this instance and supplies the badge number.
     */
    public int notificationId = 0;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(final Map<String, String> data, PendingIntent pendingIntent, boolean isNotification){
        if (isNotification) {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(data.get("message"));


            // Seconds since the epoch serve as the notification id, so two posts in the same
            // second share an id and the later one replaces the earlier.
            long noticeId = System.currentTimeMillis() / 1000L;
            // The app name doubles as the channel id, matching the channel created below.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                            context.getString(R.string.app_name));
            notificationBuilder.setContentTitle(data.get("title"));
            notificationBuilder.setContentText(data.get("body"));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            notificationBuilder.setContentIntent(pendingIntent);

            notificationBuilder.setContentInfo("message");
            notificationBuilder.setStyle(bigText);

            notificationBuilder.setLights(Color.RED, 1000, 300);
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            // Incremented before use, so the first notification shows 1 and the second shows 2.
            notificationBuilder.setNumber(++notificationId);
            notificationBuilder.setSmallIcon(R.drawable.ic_rehwasi_logo);



            try {
                String notification_image = data.get("notification_image");
                // A null or empty image value keeps the big-text style.
                if (notification_image != null && !"".equals(notification_image)) {
                    URL url = new URL(notification_image);
                    Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());


                    NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
                    s.bigPicture(bigPicture);
                    s.setSummaryText(data.get("body"));

                    // Replaces the big-text style set earlier, because a builder holds one style.
                    notificationBuilder.setStyle(s);

                }
            } catch (IOException e) {
                // A failed download is only logged, and the notification still posts with the
                // big-text style.
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26; older versions post without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        context.getString(R.string.app_name),
                        "RWI",
                        NotificationManager.IMPORTANCE_DEFAULT);

                // Configure the notification channel.
                notificationChannel.setDescription("REHWASI APP");
                notificationChannel.setShowBadge(true);
                notificationChannel.canShowBadge();
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notificationManager.createNotificationChannel(notificationChannel);
            }


            notificationManager.notify(((int) noticeId), notificationBuilder.build());
        }
    }
}
