/*
 * Gson model that maps a token, apartment number and name from JSON keys of the same names.
 */
package com.zenrarex.rehwasi.data.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserVerified {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;

    @SerializedName("name")
    @Expose
    private String name;
}
