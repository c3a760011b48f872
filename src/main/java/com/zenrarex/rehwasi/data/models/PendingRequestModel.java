/*
 * Holds one pending request record parsed by Gson: the person's name, mobile, gender, company and
 * image, the check-in, check-out and entry times, the type, request type, status and member count,
 * and the linked apartment. It has getters and no setters, so callers cannot change its values
 * after parsing. Every number is a primitive, so a key missing from the JSON reads back as 0,
 * which a caller cannot tell apart from a real 0.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingRequestModel {
    @SerializedName("checkIn")
    @Expose
    private long checkIn;
    @SerializedName("checkOut")
    @Expose
    private long checkOut;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("extraDetails")
    @Expose
    private String extraDetails;
    /**
     * type and requestType come from separate JSON keys. getType and getRequestType return them
     * unchanged.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("requestType")
    @Expose
    private int requestType;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("declinedReason")
    @Expose
    private String declinedReason;
    @SerializedName("entryTime")
    @Expose
    private long entryTime;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("memberCount")
    @Expose
    private int memberCount;
    @SerializedName("addedBy")
    @Expose
    private String addedBy;

    /**
     * This nested JSON object is parsed into an Apartment. It is null when the key is absent,
     * since it is a reference type.
     */
    @SerializedName("apartment")
    @Expose
    private Apartment apartment;

    public long getCheckIn() {
        return checkIn;
    }

    public long getCheckOut() {
        return checkOut;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
