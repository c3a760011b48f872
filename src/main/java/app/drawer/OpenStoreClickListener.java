/*
 * Handles the update dialog's update button by opening the store URL from remote config with an
 * ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK starts the target app in its own task.
 */
package app.drawer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public class OpenStoreClickListener implements DialogInterface.OnClickListener {
    public final DrawerActivity activity;
    public final String storeUrl;

    public OpenStoreClickListener(DrawerActivity activity, String storeUrl) {
        this.activity = activity;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
