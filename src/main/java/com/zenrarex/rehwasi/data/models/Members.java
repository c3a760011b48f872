/*
 * Holds one JSON record with id, user, domain and trainerSlot as strings and start, end, created
 * and updated times as longs. With no methods, its private fields can only be read through
 * reflection, as Gson does.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Members {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("startTime")
    @Expose
    private long startTime;

    @SerializedName("endTime")
    @Expose
    private long endTime;

    @SerializedName("trainerSlot")
    @Expose
    private String trainerSlot;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

}
