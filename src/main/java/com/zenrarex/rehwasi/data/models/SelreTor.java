/*
 * Reads one entry record from JSON: the nested "user" value as a PersonalInfo, a name and mobile,
 * type, a string status and an int claim status, a count of others with their details, user and
 * admin comments, apartment references and times. Getters expose these except mobile, status,
 * domain, the apartment fields, the list of others and the update time.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelreTor {

    @SerializedName("user")
    @Expose
    private PersonalInfo personalInfo;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * claimStatus is an int while status beside it is a string, so the two are compared
     * differently: claim status against numbers, status against text.
     */
    @SerializedName("claimStatus")
    @Expose
    private int claimStatus;
    /**
     * Primitive int, so getOthers returns 0 when the key is absent; the list under "otherDetails"
     * is read independently, and its size need not equal this count.
     */
    @SerializedName("others")
    @Expose
    private int others;
    @SerializedName("userComment")
    @Expose
    private String userComment;
    @SerializedName("adminComment")
    @Expose
    private String adminComment;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    /**
     * Each element is a GuestEntryModel, so only the "name", "mobile" and "id" of each entry are
     * kept; Gson drops any other keys.
     */
    @SerializedName("otherDetails")
    @Expose
    private List<GuestEntryModel> othersDetails;
    @SerializedName("apartment")
    @Expose
    private String apartment;
    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;

    public String getAdminComment() {
        return adminComment;
    }

    public int getClaimStatus() {
        return claimStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public int getType() {
        return type;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOthers() {
        return others;
    }
}
