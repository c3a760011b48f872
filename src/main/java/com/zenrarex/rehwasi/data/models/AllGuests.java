/*
 * Wraps a list of guest entries under the JSON key "otherDetails"; it offers only a setter, so it
 * is built in code and then serialized.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllGuests {
    @SerializedName("otherDetails")
    @Expose
    private ArrayList<GuestEntryModel> guestEntryModels;

    public void setGuestEntryModels(ArrayList<GuestEntryModel> guestEntryModels) {
        this.guestEntryModels = guestEntryModels;
    }
}
