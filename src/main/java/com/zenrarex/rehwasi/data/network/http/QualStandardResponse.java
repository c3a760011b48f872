/*
 * Gson model of a single-item server reply: the payload, a message and a status, plus shared
 * preset instances for failures raised on the client side.
 */
package com.zenrarex.rehwasi.data.network.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for single-item payloads, the counterpart of QualStandardResponseList. The presets stand
 * for failures that have no body of their own.
 */
public class QualStandardResponse<T> {

    /**
     * Each preset is one shared instance that carries only a message; its response and status stay
     * null.
     */
    public static final QualStandardResponse EMPTY_VIEW = preset("Something went wrong");
    public static final QualStandardResponse NO_INTERNET_CONNECTION = preset("No internet connection");
    public static final QualStandardResponse BAD_REQUEST = preset("Bad request");
    public static final QualStandardResponse UNAUTH_USER = preset("Unauthorized user");
    public static final QualStandardResponse FORBIDDEN_USER = preset("Access denied");
    public static final QualStandardResponse INTERNAL_SERVER = preset("Internal server error");

    @SerializedName("response")
    @Expose
    private T response;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    private static QualStandardResponse preset(String message) {
        QualStandardResponse preset = new QualStandardResponse();
        preset.message = message;
        return preset;
    }

    public T getResponse() {
        return response;
    }

    /**
     * Reads the same field as getResponse, so both names return the payload.
     */
    public T getData() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
