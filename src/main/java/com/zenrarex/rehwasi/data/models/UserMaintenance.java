/*
 * Maintenance charge record holding amount, fine, due date, month and apartment type, with Gson
 * mapping annotations and Parcelable support so it can pass between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both sides must
 * change together. Nullable Integer and Boolean fields are preceded in the Parcel by a marker
 * byte. Only amount, dueDate, fine, id and name have getters.
 */
package com.zenrarex.rehwasi.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMaintenance implements Parcelable {
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("apartmentType")
    @Expose
    private String apartmentType;
    @SerializedName("dueDate")
    @Expose
    private long dueDate;
    @SerializedName("fine")
    @Expose
    private Integer fine;
    @SerializedName("apartmentBased")
    @Expose
    private Boolean apartmentBased;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("domain")
    @Expose
    private String domain;

    /**
     * Each nullable Integer is read after a marker byte: 0 restores null without reading an int,
     * and any other value means the int comes next. For example, fine 50 arrives as byte 1
     * followed by 50.
     */
    public UserMaintenance(Parcel in) {
        createdAt = in.readLong();
        updatedAt = in.readLong();
        id = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        apartmentType = in.readString();
        dueDate = in.readLong();
        if (in.readByte() == 0) {
            fine = null;
        } else {
            fine = in.readInt();
        }
        // 0 = null, 1 = true, anything else = false
        byte tmpApartmentBased = in.readByte();
        apartmentBased = tmpApartmentBased == 0 ? null : tmpApartmentBased == 1;
        if (in.readByte() == 0) {
            month = null;
        } else {
            month = in.readInt();
        }
        domain = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of null slots.
     */
    public static final Creator<UserMaintenance> CREATOR = new Creator<UserMaintenance>() {
        @Override
        public UserMaintenance createFromParcel(Parcel in) {
            return new UserMaintenance(in);
        }

        @Override
        public UserMaintenance[] newArray(int size) {
            return new UserMaintenance[size];
        }
    };

    /**
     * May be null, since the field is boxed and Gson leaves it unset when the reply omits it.
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * Primitive, so a missing dueDate reads as 0 rather than null.
     */
    public long getDueDate() {
        return dueDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getFine() {
        return fine;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(id);
        dest.writeString(name);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        dest.writeString(apartmentType);
        dest.writeLong(dueDate);
        if (fine == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fine);
        }
        // Encodes the Boolean in three states: null gives 0, true gives 1 and false gives 2. The
        // constructor turns 2 back into false, so all three values survive a round trip.
        dest.writeByte((byte) (apartmentBased == null ? 0 : apartmentBased ? 1 : 2));
        if (month == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(month);
        }
        dest.writeString(domain);
    }
}
