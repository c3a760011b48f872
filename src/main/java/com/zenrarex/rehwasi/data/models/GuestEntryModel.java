/*
 * Holds one guest's name and mobile number, filled either by Gson from "name" and "mobile" or by
 * setters, so one type serves both incoming lists and outgoing ones such as AllGuests.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestEntryModel {
    @SerializedName("name")
    @Expose
    private String guestName;
    /**
     * The JSON key "mobile" fills guestNumber, so renaming the field keeps the same wire key.
     */
    @SerializedName("mobile")
    @Expose
    private String guestNumber;
    @SerializedName("id")
    @Expose
    private String id;

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNumber(String guestNumber) {
        this.guestNumber = guestNumber;
    }
}
