/*
 * Reads a reply's "request_id" into requestId and its "type" into a string, with no accessors.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPSendResponse {
    @SerializedName("request_id")
    @Expose
    private String requestId;

    @SerializedName("type")
    @Expose
    private String type;
}
