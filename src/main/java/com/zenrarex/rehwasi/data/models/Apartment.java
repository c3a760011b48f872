/*
 * Reads one apartment record from JSON, exposing only its id and number; the number is text, so a
 * value such as "A-101" keeps its letters and any leading zeros.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Apartment {
    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("domainId")
    @Expose
    private String domainId;

    /**
     * Primitive int, so a reply without "due" reads as 0 rather than as missing.
     */
    @SerializedName("due")
    @Expose
    private int due;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
