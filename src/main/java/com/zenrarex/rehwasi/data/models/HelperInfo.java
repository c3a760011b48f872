/*
 * Reads one helper's profile from JSON: identity and contact details, a proficiency string, an int
 * verified value, a profile picture, an ID card number with card images, who added the helper, and
 * two long times. GetHelperModel and HelpersModels hold it as their nested "helper" object. Every
 * field except domain, byAdmin, byUser and the two times has a getter.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelperInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("assignCode")
    @Expose
    private String assignCode;
    @SerializedName("domain")
    @Expose
    private String domain;
    /**
     * Primitive int, so unlike FamilyMember's boxed gender, an absent key reads as 0 rather than
     * null.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("proficiency")
    @Expose
    private String proficiency;
    /**
     * Also primitive, so getVerified returns 0 both for an absent key and for a sent 0.
     */
    @SerializedName("verified")
    @Expose
    private int verified;

    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    /**
     * One card image comes from "aadharCard" and the back image from "aadharCardBack"; the card
     * number is kept as text in aadharCardNo, so leading zeros survive.
     */
    @SerializedName("aadharCard")
    @Expose
    private String aadharCard;
    @SerializedName("aadharCardBack")
    @Expose
    private String aadharCardBack;

    @SerializedName("byAdmin")
    @Expose
    private String byAdmin;
    @SerializedName("byUser")
    @Expose
    private String byUser;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public String getAadharCard() {
        return aadharCard;
    }

    public String getAadharCardBack() {
        return aadharCardBack;
    }

    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public String getAssignCode() {
        return assignCode;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProficiency() {
        return proficiency;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getVerified() {
        return verified;
    }
}
