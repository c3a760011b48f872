/*
 * Reads one complaint subject option from JSON.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintSubject {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    /**
     * The key "createdAt" fills a field named createAt; the annotation, not the field name,
     * decides which key is read.
     */
    @SerializedName("createdAt")
    @Expose
    private long createAt;

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the subject text itself, so components that label items by toString, such as
     * Android's ArrayAdapter, show the subject; it returns null when the key was absent.
     */
    @Override
    public String toString() {
        return subject;
    }
}
