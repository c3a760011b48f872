/*
 * Pairs a flat number, read from the key "flat_number", with a string timing read from "time".
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelperFlatInfo {
    @SerializedName("flat_number")
    @Expose
    private String flatNumber;

    @SerializedName("time")
    @Expose
    private String timing;
}
