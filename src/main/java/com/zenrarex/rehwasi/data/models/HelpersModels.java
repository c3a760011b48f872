/*
 * Reads one helper record from JSON: the nested HelperInfo, check-in and check-out times as longs,
 * salary and apartment strings, and two long timestamps.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpersModels {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("helper")
    @Expose
    private HelperInfo helperInfo;

    @SerializedName("checkIn")
    @Expose
    private long checkIn;

    /**
     * Primitive long, so a reply without "checkOut" reads as 0 and getCheckOut cannot tell that
     * apart from a sent zero.
     */
    @SerializedName("checkOut")
    @Expose
    private long checkOut;


    /**
     * Salary is text, so any number sent for it arrives as its digits.
     */
    @SerializedName("salary")
    @Expose
    private String salary;

    @SerializedName("apartment")
    @Expose
    private String apartment;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public long getCheckIn() {
        return checkIn;
    }

    public long getCheckOut() {
        return checkOut;
    }

    public HelperInfo getHelperInfo() {
        return helperInfo;
    }



}
