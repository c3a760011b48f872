/*
 * Holds one party event record as Gson reads it from JSON: who booked it, the date and times, the
 * member count, the payment figures, the status codes, a decline reason, a log list, the apartment
 * and the requested plan. Numeric fields are primitives, so a key absent from the JSON leaves 0
 * rather than null. type is the only field with a setter.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PartyEvent {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("members")
    @Expose
    private int members;
    /**
     * startTime and endTime are kept as the JSON's text, unlike partyDate, which is a long.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("arrangeCatering")
    @Expose
    private int arrangeCatering;
    @SerializedName("payment")
    @Expose
    private int payment;
    @SerializedName("receipt")
    @Expose
    private String receipt;
    @SerializedName("receivedPayment")
    @Expose
    private int receivedPayment;
    /**
     * The JSON key is outstandingPayment. The field's spelling with a capital S does not matter,
     * because Gson matches on the annotation.
     */
    @SerializedName("outstandingPayment")
    @Expose
    private int outStandingPayment;
    @SerializedName("partyDate")
    @Expose
    private long partyDate;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("paymentStatus")
    @Expose
    private int paymentStatus;
    @SerializedName("declinedReason")
    @Expose
    private String declinedReason;
    /**
     * Filled from the JSON key logs, not from a key named after the field, and it stays null when
     * logs is absent.
     */
    @SerializedName("logs")
    @Expose
    private List<PartyStates> partyStates;
    @SerializedName("apartment")
    @Expose
    private Apartment apartment;
    @SerializedName("requestedPlan")
    @Expose
    private int requestedPlan;
    /**
     * Read from the key requestedPlanDetails and left null when that key is absent. No getter
     * exposes it.
     */
    @SerializedName("requestedPlanDetails")
    @Expose
    private RequestPlanDetails requestPlanDetails;

    public Apartment getApartment() {
        return apartment;
    }

    public int getArrangeCatering() {
        return arrangeCatering;
    }

    public String getDeclinedReason() {
        return declinedReason;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getMembers() {
        return members;
    }

    public int getOutStandingPayment() {
        return outStandingPayment;
    }

    public long getPartyDate() {
        return partyDate;
    }

    public List<PartyStates> getPartyStates() {
        return partyStates;
    }

    public int getPayment() {
        return payment;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getReceipt() {
        return receipt;
    }

    public int getRequestedPlan() {
        return requestedPlan;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
