/*
 * Reads an apartment record with due, charge, guest access and guest access used values into
 * private fields, none of which has an accessor.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplementaryEntry {
    @SerializedName("domainId")
    @Expose
    private String domainId;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Boxed Integer, so an absent key stays null rather than becoming 0.
     */
    @SerializedName("due")
    @Expose
    private Integer due;

    @SerializedName("guestAccessUsed")
    @Expose
    private String guestAccessUsed;

    @SerializedName("guestAccess")
    @Expose
    private String guestAccess;

    @SerializedName("charge")
    @Expose
    private String charge;

    /**
     * Kept as String: Gson reads a JSON number into a String field as its text, so 42 arrives as
     * "42".
     */
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
}
