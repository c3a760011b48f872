/*
 * Reads a summary reply from JSON: a logo string; due, complaint, delivery, guest, gym and
 * activity figures as strings; the maintenance plan; and a pending visitor request count as an
 * int.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeData {
    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("totalDue")
    @Expose
    private String totalDue;

    @SerializedName("complaints")
    @Expose
    private String complaints;

    @SerializedName("maintenance_plan")
    @Expose
    private String maintenancePlan;

    /**
     * The key "pendingVisitorRequest" fills pendingRequest; as an int it reads 0 when absent,
     * while the string figures read null.
     */
    @SerializedName("pendingVisitorRequest")
    @Expose
    private int pendingRequest;

    @SerializedName("deliveryCount")
    @Expose
    private String deliveryCount;

    @SerializedName("guestCount")
    @Expose
    private String guestCount;

    @SerializedName("gymEntry")
    @Expose
    private String gymEntry;

    /**
     * Its initializer runs through the class's implicit no-arg constructor, which Gson uses, so
     * the value stays "0" when the key is absent.
     */
    @SerializedName("activities")
    @Expose
    private String activities = "0";

    public String getComplaints() {
        return complaints;
    }

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public String getGymEntry() {
        return gymEntry;
    }

    public String getLogo() {
        return logo;
    }

    public String getMaintenancePlan() {
        return maintenancePlan;
    }

    public int getPendingRequest() {
        return pendingRequest;
    }

    public String getTotalDue() {
        return totalDue;
    }
}
