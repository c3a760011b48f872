package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entry of the "logs" array. The keys are snake_case.
 */
public class PartyStates {
    @SerializedName("created_at")
    @Expose
    private long createAt;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
