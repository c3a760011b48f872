/*
 * Maps one announcement from JSON with the same keys as AdminNews, place included, but exposes
 * only its creation time and description; the other fields stay private with no getters.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementModel {
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("place")
    @Expose
    private String place;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("adminId")
    @Expose
    private String adminId;

    /**
     * Long read from the JSON number; a missing key leaves 0, which getCreatedAt then returns.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    @SerializedName("scheduledDate")
    @Expose
    private long scheduledDate;

    @SerializedName("scheduledTime")
    @Expose
    private String scheduledTime;

    /**
     * Stays null when the reply has no "images" key, since no initializer gives it an empty list.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }
}
