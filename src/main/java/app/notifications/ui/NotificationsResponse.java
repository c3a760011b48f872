/*
 * Gson payload of the notifications call: the list of items the listener reads, plus a count that
 * has no getter.
 */
package app.notifications.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("data")
    @Expose
    private List<NotificationItem> data;
    @SerializedName("count")
    @Expose
    private int count;

    public List<NotificationItem> getData() {
        return data;
    }
}
