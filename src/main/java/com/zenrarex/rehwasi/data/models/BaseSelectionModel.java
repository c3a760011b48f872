package com.zenrarex.rehwasi.data.models;

/**
 * One entry of a single-choice list (a helper's job type): its id, its label and whether it is
 * the chosen one.
 */
public class BaseSelectionModel {

    private final int id;
    private final String name;
    private boolean selected;

    public BaseSelectionModel(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
