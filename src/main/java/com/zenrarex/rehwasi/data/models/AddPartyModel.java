/*
 * Collects a party booking in code through setters and has no getters, so its values leave the
 * object only by being serialized, for instance by Gson into the JSON keys named in its
 * annotations. Some field names differ from their keys: guestCount is written as "guest".
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPartyModel {
    @SerializedName("guest")
    @Expose
    private String guestCount;

    @SerializedName("plan")
    @Expose
    private int plan;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("partyDate")
    @Expose
    private String partyDate;

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    /**
     * Primitive int, so a caller that never calls setArrangeCatering still sends 0, while unset
     * String fields stay null and Gson omits them under its default settings.
     */
    @SerializedName("arrangeCatering")
    @Expose
    private int arrangeCatering;

    public void setArrangeCatering(int arrangeCatering) {
        this.arrangeCatering = arrangeCatering;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGuestCount(String guestCount) {
        this.guestCount = guestCount;
    }

    public void setPartyDate(String partyDate) {
        this.partyDate = partyDate;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
