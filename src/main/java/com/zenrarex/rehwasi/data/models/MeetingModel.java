/*
 * Reads one meeting notice from JSON with description, place, title, type, images, a long
 * scheduled date and a text scheduled time, plus timestamps. Getters expose creation time,
 * description, scheduled time and title.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingModel {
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
     * The explicit null initializer matches the default, so the list stays null unless the reply
     * holds an "images" array.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    /**
     * Date and time are split: the date is a long number while getScheduledTime returns the time
     * as text, and no getter returns the date.
     */
    @SerializedName("scheduledDate")
    @Expose
    private long scheduledDate;

    @SerializedName("scheduledTime")
    @Expose
    private String scheduledTime;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public String getTitle() {
        return title;
    }
}
