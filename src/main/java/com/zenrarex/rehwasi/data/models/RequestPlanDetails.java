/*
 * Holds a plan's name, guest, charge and deposit from JSON. charge and deposit are boxed, so a
 * missing key leaves null. There are no getters.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPlanDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("guest")
    @Expose
    private String guest;
    @SerializedName("charge")
    @Expose
    private Integer charge;
    @SerializedName("deposit")
    @Expose
    private Integer deposit;

}
