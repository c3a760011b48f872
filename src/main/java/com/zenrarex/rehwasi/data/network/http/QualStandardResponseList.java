/*
 * Gson envelope for list payloads, with the items under response alongside the message and status
 * strings. Gson fills the private fields directly, since the class has no setters or constructor
 * arguments.
 */
package com.zenrarex.rehwasi.data.network.http;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QualStandardResponseList<T> {

    public List<T> getResponse() {
        return response;
    }

    @SerializedName("response")
    @Expose
    private List<T> response;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
