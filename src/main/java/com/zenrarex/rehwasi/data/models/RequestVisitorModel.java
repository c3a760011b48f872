/*
 * Holds a visitor request as seven strings, including accepted and requestTime, which are kept as
 * text rather than as a flag or a time value. It has no getters or setters, so the fields are
 * reached only through reflection.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestVisitorModel {
    @SerializedName("accepted")
    @Expose
    private String accepted;
    @SerializedName("requestTime")
    @Expose
    private String requestTime;
    @SerializedName("visitorImage")
    @Expose
    private String visitorImage;
    @SerializedName("executiveName")
    @Expose
    private String executiveName;
    @SerializedName("visitorName")
    @Expose
    private String visitorName;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("accessCode")
    @Expose
    private String accessCode;
}
