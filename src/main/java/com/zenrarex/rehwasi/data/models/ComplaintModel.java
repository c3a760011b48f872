/*
 * Maps one complaint record from JSON, carrying both the apartment reference and its display
 * number, the filer's id and full name, a single image string and an int status. Only creation
 * time, location, status and subject are exposed through getters.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("apartment")
    @Expose
    private String apartment;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Primitive int, so a reply without "status" reads as 0 and cannot be told apart from a status
     * whose value is 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;

    /**
     * Long from the JSON number; getCreatedAt returns 0 when the key is absent.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getLocation() {
        return location;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }
}
