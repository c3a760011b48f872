/*
 * Reads one admin-posted item from JSON: text fields, a list of image strings, three long time
 * values and a scheduled time kept as text. Only creation time, description, images and type are
 * readable through getters; the rest are filled but kept private.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminNews {
    @SerializedName("description")
    @Expose
    private String description;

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
     * Gson fills this declared List with a list instance of its own; when the key is absent it
     * stays null, so callers of getImages must check before iterating.
     */
    @SerializedName("images")
    @Expose
    private List<String> images;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    /**
     * The scheduled date is a long number while the time beside it is a string, so a complete
     * schedule needs both fields read separately.
     */
    @SerializedName("scheduledDate")
    @Expose
    private long scheduledDate;

    @SerializedName("scheduledTime")
    @Expose
    private String scheduledTime;

    @SerializedName("place")
    @Expose
    private String place;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public int getType() {
        return type;
    }
}
