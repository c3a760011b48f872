/*
 * Visitor record that travels both ways: the converter reads it from visit-listing replies, and
 * scheduleVisitor sends one as a request body built through the no-arg constructor and setters.
 * When Gson honours @Expose, fields marked serialize = false are read from replies but left out of
 * requests. As a Parcelable it can cross Android component boundaries, and the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Boxed fields may be null, while
 * primitive ones read 0 when absent from JSON.
 */
package com.zenrarex.rehwasi.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorModel implements Parcelable {

    /**
     * Server-assigned metadata. The Long is boxed so an absent value stays null rather than 0, and
     * it is parcelled behind a presence byte.
     */
    @SerializedName("createdAt")
    @Expose(serialize = false)
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose(serialize = false)
    private Long updatedAt;
    @SerializedName("id")
    @Expose(serialize = false)
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("expectedTime")
    @Expose
    private String expectedTime;
    /**
     * Boxed so an unset gender stays null; the Parcel form marks that with a lone 0 byte.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("memberCount")
    @Expose
    private Integer memberCount;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * Primitive, so a missing JSON value and a never-set field both read as 0 and cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("extraDetails")
    @Expose
    private String extraDetails;
    /**
     * Has no setter, so it is filled only from a reply or a Parcel.
     */
    @SerializedName("accessCode")
    @Expose
    private String accessCode;
    @SerializedName("dropAt")
    @Expose
    private int dropAt;
    @SerializedName("domain")
    @Expose(serialize = false)
    private String domain;
    @SerializedName("apartment")
    @Expose(serialize = false)
    private String apartment;
    @SerializedName("addedBy")
    @Expose(serialize = false)
    private String addedBy;
    /**
     * checkIn, entryTime and checkOut are primitive longs exposed only by getters; they read 0
     * when the reply omits them.
     */
    @SerializedName("checkIn")
    @Expose
    private long checkIn;
    @SerializedName("entryTime")
    @Expose
    private long entryTime;
    @SerializedName("checkOut")
    @Expose
    private long checkOut;
    @SerializedName("requestType")
    @Expose
    private int requestType;

    /**
     * Lets callers build a visitor field by field through setters, for example before
     * scheduleVisitor; Gson can also use it to instantiate.
     */
    public VisitorModel() {

    }


    /**
     * Mirrors writeToParcel. Each boxed field is preceded by a byte: 0 means null with nothing
     * more to read, and any other value means the number follows. For example, createdAt 5 was
     * written as 1 then 5, and a null gender as a lone 0. Strings need no flag because Parcel
     * stores null strings itself.
     */
    public VisitorModel(Parcel in) {
        if (in.readByte() == 0) {
            createdAt = null;
        } else {
            createdAt = in.readLong();
        }
        if (in.readByte() == 0) {
            updatedAt = null;
        } else {
            updatedAt = in.readLong();
        }
        id = in.readString();
        name = in.readString();
        reason = in.readString();
        mobile = in.readString();
        arrivalDate = in.readString();
        expectedTime = in.readString();
        if (in.readByte() == 0) {
            gender = null;
        } else {
            gender = in.readInt();
        }
        if (in.readByte() == 0) {
            memberCount = null;
        } else {
            memberCount = in.readInt();
        }
        company = in.readString();
        type = in.readInt();
        status = in.readInt();
        image = in.readString();
        extraDetails = in.readString();
        accessCode = in.readString();
        dropAt = in.readInt();
        domain = in.readString();
        apartment = in.readString();
        addedBy = in.readString();
        checkIn = in.readLong();
        entryTime = in.readLong();
        checkOut = in.readLong();
        requestType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild visitors from a Parcel; newArray only
     * allocates an array of null slots.
     */
    public static final Creator<VisitorModel> CREATOR = new Creator<VisitorModel>() {
        @Override
        public VisitorModel createFromParcel(Parcel in) {
            return new VisitorModel(in);
        }

        @Override
        public VisitorModel[] newArray(int size) {
            return new VisitorModel[size];
        }
    };

    public void setExpectedTime(String time) {
        this.expectedTime = time;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Both overloads store into the primitive type. The Integer version auto-unboxes, so passing
     * null throws NullPointerException.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    public String getAccessCode() {
        return this.accessCode;
    }

    public String getArrivalDate() {
        return this.arrivalDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCheckIn() {
        return this.checkIn;
    }

    public long getCheckOut() {
        return checkOut;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return this.image;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Boxes the primitive status, so it never returns null; getType below does the same.
     */
    public Integer getStatus() {
        return this.status;
    }

    public Integer getType() {
        return this.type;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Must write exactly what the constructor reads, in the same order. Inserting or reordering a
     * field on one side only shifts every later read, so the rest of the object comes back wrong.
     * Each boxed number gets a 1 byte before its value, or a lone 0 byte for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (createdAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createdAt);
        }
        if (updatedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updatedAt);
        }
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(reason);
        dest.writeString(mobile);
        dest.writeString(arrivalDate);
        dest.writeString(expectedTime);
        if (gender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gender);
        }
        if (memberCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(memberCount);
        }
        dest.writeString(company);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(image);
        dest.writeString(extraDetails);
        dest.writeString(accessCode);
        dest.writeInt(dropAt);
        dest.writeString(domain);
        dest.writeString(apartment);
        dest.writeString(addedBy);
        dest.writeLong(checkIn);
        dest.writeLong(entryTime);
        dest.writeLong(checkOut);
        dest.writeInt(requestType);
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDropAt(int dropAt) {
        this.dropAt = dropAt;
    }
}
