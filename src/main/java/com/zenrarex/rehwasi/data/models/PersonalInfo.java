/*
 * Holds the full profile of one person as Gson reads it from JSON: names, contact details, type,
 * occupation, apartment and floor, identity document numbers and images with their verified flags,
 * profile picture, and the society's name and logo. Ten fields have setters, so callers can edit
 * the profile after parsing, while the rest are set only by deserialization. Field types vary:
 * some numbers are boxed and stay null when the key is absent, others are primitives that fall
 * back to 0, and several fields are plain Object.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfo {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Boxed, so a missing type key leaves null. getType returns that null, and unboxing it into an
     * int would throw a NullPointerException.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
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
    private Integer gender;
    /**
     * Timestamps are read as Double, which holds any JSON number and keeps whole values exact up
     * to 2^53.
     */
    @SerializedName("updatedAt")
    @Expose
    private Double updatedAt;
    @SerializedName("createdAt")
    @Expose
    private Double createdAt;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("addedBy")
    @Expose
    private String addedBy;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here as a map, list, string,
     * Double or boolean. license, licenseFd, namePrefix and profilePictureFd below are typed the
     * same way.
     */
    @SerializedName("ownerId")
    @Expose
    private Object ownerId;
    @SerializedName("aadharCard")
    @Expose
    private String aadharCard;
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("aadharCardFd")
    @Expose
    private String aadharCardFd;
    /**
     * A primitive int, unlike gender and type, so an absent aadharVerified key reads as 0.
     * panVerified follows the same rule.
     */
    @SerializedName("aadharVerified")
    @Expose
    private int aadharVerified;
    @SerializedName("panNo")
    @Expose
    private String panNo;
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("panVerified")
    @Expose
    private int panVerified;
    @SerializedName("licenseNo")
    @Expose
    private String licenseNo;
    @SerializedName("license")
    @Expose
    private Object license;
    @SerializedName("licenseFd")
    @Expose
    private Object licenseFd;

    @SerializedName("namePrefix")
    @Expose
    private Object namePrefix;
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;
    @SerializedName("profilePictureFd")
    @Expose
    private Object profilePictureFd;

    @SerializedName("previousLocality")
    @Expose
    private String previousLocality;

    @SerializedName("organization")
    @Expose
    private String organization;

    /**
     * Filled from the key logo, not societyLogo, and returned by getSocietyLogo.
     */
    @SerializedName("logo")
    @Expose
    private String societyLogo;

    /**
     * Filled from the plain key name, so a top-level name in the JSON lands here rather than in
     * firstName or lastName. There is no getter for it.
     */
    @SerializedName("name")
    @Expose
    private String societyName;

    public String getOccupation() {
        return occupation;
    }

    public String getOrganization() {
        return organization;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPreviousLocality(String previousLocality) {
        this.previousLocality = previousLocality;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setAadharCard(String aadharCard) {
        this.aadharCard = aadharCard;
    }

    public void setAadharCardNo(String aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

    public String getAadharCard() {
        return aadharCard;
    }

    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public int getAadharVerified() {
        return aadharVerified;
    }

    public String getApartment() {
        return apartment;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFloorId() {
        return floorId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getPan() {
        return pan;
    }

    public String getPanNo() {
        return panNo;
    }

    public int getPanVerified() {
        return panVerified;
    }

    public String getPreviousLocality() {
        return previousLocality;
    }

    public String getProfilePicture() {
        return profilePicture;
    }


    public String getSocietyLogo() {
        return societyLogo;
    }

    public Integer getType() {
        return type;
    }
}
