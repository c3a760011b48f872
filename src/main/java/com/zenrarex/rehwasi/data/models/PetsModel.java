/*
 * Holds one pet record parsed by Gson: id, name, type, and the apartment and user it belongs to as
 * strings. Its createdAt and updatedAt are kept as text, unlike the numeric timestamps of Parking,
 * User and the others.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PetsModel {
@SerializedName("updatedAt")
@Expose
private String updatedAt;
@SerializedName("createdAt")
@Expose
private String createdAt;
@SerializedName("id")
@Expose
private String id;
@SerializedName("apartment")
@Expose
private String apartment;
@SerializedName("user")
@Expose
private String user;
@SerializedName("type")
@Expose
private String type;
@SerializedName("name")
@Expose
private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
