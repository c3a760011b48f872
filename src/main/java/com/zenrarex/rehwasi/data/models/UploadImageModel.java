/*
 * Holds one uploaded file's record: id, fileId, fileFd and fileUrl, plus boxed Long timestamps
 * that stay null when absent. fileUrl is the only field with a getter.
 */
package com.zenrarex.rehwasi.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageModel {
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fileId")
    @Expose
    private String fileId;
    @SerializedName("fileFd")
    @Expose
    private String fileFd;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
