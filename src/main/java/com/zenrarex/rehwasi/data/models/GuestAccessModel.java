package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Guest access entry read from JSON.
 */
public class GuestAccessModel {
    /**
     * user is a String here, while SelreTor reads the same key as a nested PersonalInfo object.
     */
    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * others is an Integer, so getOthers may return null. Unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("others")
    @Expose
    private Integer others;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("loginTime")
    @Expose
    private long loginTime;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    @SerializedName("apartment")
    @Expose
    private String apartment;

    @SerializedName("inviteClubId")
    @Expose
    private String inviteClubId;

    @SerializedName("reportSelreTor")
    @Expose
    private String reportSelreTor;

    /**
     * Elements are OtherDetails with only a name, whereas SelreTor maps the same key to
     * GuestEntryModel.
     */
    @SerializedName("otherDetails")
    @Expose
    private ArrayList<OtherDetails> otherDetails;

    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;

    public long getCreatedAt() {
        return createdAt;
    }

    public Integer getOthers() {
        return others;
    }
}
