/*
 * Holds a user's id, name, country code, mobile number, dob, token, step and apartment number as
 * Gson reads them. mobileNumber is the only field with a setter.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * country_code and mobile_number use snake_case keys, and token maps to userToken. Renaming
     * the fields is therefore harmless, but changing the annotation strings changes which JSON
     * keys are read.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("token")
    @Expose
    private String userToken;

    @SerializedName("step")
    @Expose
    private int step;
    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
