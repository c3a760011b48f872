/*
 * Holds one person's record parsed by Gson: name, mobile, gender, proficiency, access code,
 * profile picture, the aadharCard and aadharCardBack values, and the byUser and byAdmin strings.
 * Six fields have getters, and the others are set only through deserialization.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserHelpers {
    @SerializedName("profilePictureFd")
    @Expose
    private String profilePictureFd;
    @SerializedName("aadharCard")
    @Expose
    private String aadharCard;
    @SerializedName("aadharCardBack")
    @Expose
    private String aadharCardBack;
    /**
     * gender is a boxed Integer, so getGender returns null when the key is absent. Unboxing it
     * without a check throws a NullPointerException.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    /**
     * createdAt and updatedAt are primitive longs and read as 0 when absent.
     */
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
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("byUser")
    @Expose
    private String byUser;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("byAdmin")
    @Expose
    private String byAdmin;

    @SerializedName("proficiency")
    @Expose
    private String proficiency;

    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    public String getAadharCard() {
        return aadharCard;
    }

    public String getAadharCardBack() {
        return aadharCardBack;
    }

    public Integer getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
