/*
 * Reads the reply to a file upload: an id, two address strings "url" and "imageUrl", two further
 * image identifiers and times. Only the two address strings have getters, and each is null when
 * its key is absent.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUpload {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("imageFd")
    @Expose
    private String imageFd;

    @SerializedName("imageId")
    @Expose
    private String imageId;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
