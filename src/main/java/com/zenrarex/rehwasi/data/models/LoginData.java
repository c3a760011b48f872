/*
 * Carries a login's mobile number, country code, platform and token, both as JSON through Gson and
 * between Android components as a Parcelable. The parcel constructor and writeToParcel move the
 * four strings in one fixed order, so changing either without the other misreads the fields.
 */
package com.zenrarex.rehwasi.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData implements Parcelable {
    @SerializedName("mobile")
    @Expose
    private String mobileNumber;

    @SerializedName("platform")
    @Expose
    private String platform;

    /**
     * The snake_case key "country_code" fills countryCode.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("token")
    @Expose
    private String token;

    public LoginData() {

    }

    /**
     * Reads in the order writeToParcel writes: country code, mobile, platform, token; readString
     * returns null where a null was written.
     */
    public LoginData(Parcel in) {
        countryCode = in.readString();
        mobileNumber = in.readString();
        platform = in.readString();
        token = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when a LoginData
     * is read from a parcel.
     */
    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(mobileNumber);
        dest.writeString(platform);
        dest.writeString(token);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
