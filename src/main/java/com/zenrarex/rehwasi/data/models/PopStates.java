package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a title, a pop_state code, an open_close_state code, a type code and a request id, each
 * set through its own setter. There are no getters, so the values are read back only by
 * reflection, such as Gson's serializer.
 */
public class PopStates {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pop_state")
    @Expose
    private int popStates;
    @SerializedName("open_close_state")
    @Expose
    private int openCloseState;
    @SerializedName("type")
    @Expose
    private int popType;
    @SerializedName("requestId")
    @Expose
    private String requestId;

    public void setOpenCloseState(int openCloseState) {
        this.openCloseState = openCloseState;
    }

    public void setPopStates(int popStates) {
        this.popStates = popStates;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
