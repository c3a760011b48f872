/*
 * Pairs an integer id with a display name, both set once by the constructor; with no setters, the
 * pair cannot change after creation.
 */
package com.zenrarex.rehwasi.data.models;

public class BaseItemSelect {
    private int id;
    private String itemName;
    private int itemIcon;

    public BaseItemSelect(int id, String itemName) {
        this.id = id;
        this.itemName = itemName;
    }

    public int getId() {
        return id;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }


}
