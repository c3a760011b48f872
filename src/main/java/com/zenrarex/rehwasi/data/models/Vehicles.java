/*
 * Gson-mapped vehicle entry, the element type returned by getAllVehicles in QAPIServices. Only
 * brand, color, model, number and type have getters; owner, user, apartment, id and the timestamps
 * are filled by deserialization but have no accessor.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicles {

    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("number")
    @Expose
    private String number;
    /**
     * Timestamps here are strings, unlike the long fields in the other models, so any parsing
     * falls to the reader.
     */
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("apartment")
    @Expose
    private String apartment;

    /**
     * No args constructor for use in serialization
     *
     */
    public Vehicles() {
    }

    public String getBrand() { return this.brand; }

    public String getColor() { return this.color; }

    public String getModel() { return this.model; }

    public String getNumber() { return this.number; }

    /**
     * Boxed, so it is null when the reply omits type.
     */
    public Integer getType() { return this.type;}
}
