/*
 * Maps gym pricing and count figures from JSON into int fields with no accessors; "gymTotalCount"
 * fills totalGymCount and "gymCount" fills currentGymCount, and any absent key leaves 0.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GymAccess {
    @SerializedName("perDayPrice")
    @Expose
    private int perDayPrice;

    @SerializedName("gymTotalCount")
    @Expose
    private int totalGymCount;

    @SerializedName("gymCount")
    @Expose
    private int currentGymCount;

    @SerializedName("guestCount")
    @Expose
    private int guestCount;

    @SerializedName("allowGuestCount")
    @Expose
    private int allowGuestCount;
}
