/*
 * Holds a user record that appears nested in other models, such as the user of a party event or a
 * slot. It carries contact details, apartment, identity fields, verification flags, last login and
 * gymCount. Its numbers are primitives, so absent keys read as 0. Only firstName, id and lastName
 * have getters, and the other fields are filled by Gson and stay private.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("apartment")
    @Expose
    private String apartment;
    @SerializedName("ownership")
    @Expose
    private String ownership;
    @SerializedName("floorId")
    @Expose
    private String floorId;
    @SerializedName("gender")
    @Expose
    private int gender;
    /**
     * dateOfBirth is a long here but a String in PersonalInfo. Gson reads a JSON number or a
     * quoted numeric string into it, while other text makes it throw a JsonSyntaxException.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private long dateOfBirth;
    @SerializedName("addedBy")
    @Expose
    private String addedBy;
    /**
     * ownerId is a String here but an Object in PersonalInfo, so a JSON object under ownerId makes
     * parsing a User fail.
     */
    @SerializedName("ownerId")
    @Expose
    private String ownerId;
    @SerializedName("aadharCard")
    @Expose
    private String aadharCard;
    @SerializedName("namePrefix")
    @Expose
    private String namePrefix;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("lastLogin")
    @Expose
    private long lastLogin;
        @SerializedName("organization")
        @Expose
        private String organization;
        @SerializedName("previousLocality")
        @Expose
        private String previousLocality;
        @SerializedName("profilePicture")
        @Expose
        private String profilePicture;
        @SerializedName("profilePictureFd")
        @Expose
        private String profilePictureFd;

        @SerializedName("aadharCardNo")
        @Expose
        private String aadharCardNo;
        @SerializedName("aadharVerified")
        @Expose
        private int aadharVerified;
        @SerializedName("panNo")
        @Expose
        private String panNo;
        @SerializedName("panVerified")
        @Expose
        private int panVerified;
        @SerializedName("pan")
        @Expose
        private String pan;
        @SerializedName("gymCount")
        @Expose
        private int gymCount;

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }
}
