package app.users.finance.dues;

import g.f.c.v.a;
import g.f.c.v.c_2;

/**
 * One due or payment entry. DuesAdapter handles type 1 and type 2 differently, and type 2 rows
 * show createdAt as the payment date. dueId and typeName have no getters.
 */
public class DueItem {
    @a
    @c_2("id")
    private String dueId;
    @a
    @c_2("amount")
    private String amount;
    @a
    @c_2("maintenanceType")
    private String maintenanceType;
    @a
    @c_2("note")
    private String note;
    @a
    @c_2("dueDate")
    private long dueDate;
    @a
    @c_2("createdAt")
    private long createdAt;
    @a
    @c_2("type")
    private int type;
    @a
    @c_2("type_name")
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
