/*
 * Holds one time slot parsed by Gson, with start and end times, their labels, days, member count
 * and member list, and the user it belongs to, and lets it move between Android components as a
 * Parcelable. Only part of it goes into the parcel: createdAt, updatedAt, id, startTime, endTime,
 * memberCount, days and domain, in that order. userInfo, members, startTimeLabel and endTimeLabel
 * are not parcelled, so a copy rebuilt from a parcel has them null.
 */
package com.zenrarex.rehwasi.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainerSlots implements Parcelable {
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("startTime")
    @Expose
    private long startTime;
    /**
     * Filled from the JSON key user, not userInfo.
     */
    @Expose
    @SerializedName("user")
    private User userInfo;
    @SerializedName("endTime")
    @Expose
    private long endTime;
    @SerializedName("startTimeLabel")
    @Expose
    private String startTimeLabel;
    @SerializedName("endTimeLabel")
    @Expose
    private String endTimeLabel;
    @SerializedName("memberCount")
    @Expose
    private int memberCount;
    @SerializedName("members")
    @Expose
    private ArrayList<Members> members;
    @SerializedName("days")
    @Expose
    private String[] days;
    @SerializedName("domain")
    @Expose
    private String domain;

    /**
     * Reads the parcel in the order writeToParcel wrote it. No null flags are needed, because the
     * numbers are primitives, and readString and createStringArray return null for a written null.
     */
    public TrainerSlots(Parcel in) {
        createdAt = in.readLong();
        updatedAt = in.readLong();
        id = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        memberCount = in.readInt();
        days = in.createStringArray();
        domain = in.readString();
    }

    public static final Creator<TrainerSlots> CREATOR = new Creator<TrainerSlots>() {
        @Override
        public TrainerSlots createFromParcel(Parcel in) {
            return new TrainerSlots(in);
        }

        @Override
        public TrainerSlots[] newArray(int size) {
            return new TrainerSlots[size];
        }
    };

    public String[] getDays() {
        return days;
    }

    public String getEndTimeLabel() {
        return endTimeLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getStartTimeLabel() {
        return startTimeLabel;
    }

    public User getUserInfo() {
        return userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(memberCount);
        dest.writeStringArray(days);
        dest.writeString(domain);
    }
}
