/*
 * Gson model for the check-number payload; it maps a single apartmentNumber field.
 */
package com.zenrarex.rehwasi.data.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCheckResponse {
    @SerializedName("apartmentNumber")
    @Expose
    private String apartmentNumber;
}
