/*
 * Carries one parking record that Gson reads from JSON under the @SerializedName keys, and lets it
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair that must list the fields in one order: createdAt, updatedAt, id, origin, number,
 * location, image, status, domain, guard. Nullable numbers are framed by a presence byte so that
 * null survives the round trip.
 */
package com.zenrarex.rehwasi.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parking implements Parcelable {
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("origin")
    @Expose
    private Integer origin;
    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives, such as a map for an
     * object or a Double for a number. It is not written to the parcel, so a copy rebuilt from a
     * parcel has user null.
     */
    @SerializedName("user")
    @Expose
    private Object user;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("guard")
    @Expose
    private String guard;


    /**
     * Reads the parcel in exactly the order writeToParcel wrote it, since any mismatch would shift
     * every later read. Each boxed number is preceded by a flag byte: 0 leaves the field null and
     * reads nothing more, while any other value reads the number. For example, createdAt 42
     * arrives as byte 1 followed by long 42.
     */
    public Parking(Parcel in) {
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
        if (in.readByte() == 0) {
            origin = null;
        } else {
            origin = in.readInt();
        }
        number = in.readString();
        location = in.readString();
        image = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        domain = in.readString();
        guard = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild Parking objects from a parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<Parking> CREATOR = new Creator<Parking>() {
        @Override
        public Parking createFromParcel(Parcel in) {
            return new Parking(in);
        }

        @Override
        public Parking[] newArray(int size) {
            return new Parking[size];
        }
    };

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Strings go straight to writeString, which carries null itself. The boxed numbers need the
     * flag byte because writeLong and writeInt take primitives, and unboxing a null would throw.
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
        if (origin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(origin);
        }
        dest.writeString(number);
        dest.writeString(location);
        dest.writeString(image);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(domain);
        dest.writeString(guard);
    }
}
