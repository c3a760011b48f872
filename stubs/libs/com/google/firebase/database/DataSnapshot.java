// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// here): a copy of the value at one path of the in-memory tree. Own code; called members only.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The direct children, ordered by key (push keys therefore in the order they were made). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            TreeMap<String, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                sorted.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    /** The value mapped onto the class by its fields (Gson); null when nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, valueType);
    }
}
