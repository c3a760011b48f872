/*
 * Maps a JSON object's "name" key onto one private string field.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDetails {
    @SerializedName("name")
    @Expose
    private String name;
}
