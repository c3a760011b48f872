/*
 * Maps the JSON key "accessCode" onto one private string field, without accessors.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateAccessCode {
    @SerializedName("accessCode")
    @Expose
    private String accessCode;
}
