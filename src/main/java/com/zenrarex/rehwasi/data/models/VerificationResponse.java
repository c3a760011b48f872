/*
 * Holds a verification reply's type and message; with no accessors, its private fields are
 * reachable only through reflection, as Gson uses.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationResponse {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * No args constructor for use in serialization
     *
     */
    public VerificationResponse() {
    }
}
