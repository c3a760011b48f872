/*
 * Gson model of one notification, filled from JSON keys of the same names. Only `title`, `body`
 * and `createdAt` have getters.
 */
package app.notifications.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("apartment")
    @Expose
    private String apartment;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * The timestamps are primitive longs, so a key missing from the JSON leaves the value at 0
     * instead of null.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
