/*
 * Reads one household member from JSON: personal details, apartment and floor references, the
 * adder's id and timestamps. Getters expose birth date, names, floor id, gender and mobile.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyMember {
    /**
     * Boxed Integer, so getGender returns null when the key is absent, and unboxing that result
     * into an int throws NullPointerException.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    /**
     * Primitive long; unlike gender, an absent value reads as 0 rather than null.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private long dateOfBirth;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Double rather than long, so the timestamp keeps any fractional part the JSON number carries.
     */
    @SerializedName("updatedAt")
    @Expose
    private Double updatedAt;

    @SerializedName("createdAt")
    @Expose
    private Double createdAt;

    @SerializedName("apartment")
    @Expose
    private String apartment;

    @SerializedName("floorId")
    @Expose
    private String floorId;

    @SerializedName("type")
    @Expose
    private Integer type;

    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a String, a Double for any
     * number, a map for an object, a list for an array, or null.
     */
    @SerializedName("ownerId")
    @Expose
    private Object ownerId;

    @SerializedName("namePrefix")
    @Expose
    private Object namePrefix;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private Object email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("addedBy")
    @Expose
    private String addedBy;

    public long getDateOfBirth() {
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

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }
}
