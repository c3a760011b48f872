/*
 * Holds one due entry read from JSON by Gson, each field bound to the key in its @SerializedName.
 * DuesAdapter reads it through the getters to fill one list row.
 */
package app.users.finance.dues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DueItem {
    @Expose
    @SerializedName("id")
    private String dueId;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("maintenanceType")
    private String maintenanceType;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * The adapter treats this as epoch milliseconds and formats it with AppUtils.formatMillis.
     */
    @Expose
    @SerializedName("dueDate")
    private long dueDate;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * The adapter treats 1 as an open due and 2 as a paid one. Any other value keeps the default
     * row.
     */
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("type_name")
    private String typeName;

    public String getAmount() {
        return amount;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public String getNote() {
        return note;
    }

    public long getDueDate() {
        return dueDate;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getType() {
        return type;
    }
}
