/*
 * Reads one helper assignment from JSON: its id, the nested helper details as a HelperInfo, a
 * check-in value, salary and apartment as strings, and two long times.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHelperModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("helper")
    @Expose
    private HelperInfo helperInfo;

    /**
     * A String here, while HelpersModels reads the same "checkIn" key as a long; a numeric JSON
     * value still reads here, as its text.
     */
    @SerializedName("checkIn")
    @Expose
    private String checkIn;

    @SerializedName("salary")
    @Expose
    private String salary;

    @SerializedName("apartment")
    @Expose
    private String apartment;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public String getCheckIn() {
        return checkIn;
    }

    public HelperInfo getHelperInfo() {
        return helperInfo;
    }

    public String getId() {
        return id;
    }

    public String getSalary() {
        return salary;
    }
}
