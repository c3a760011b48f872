// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served here): one in-memory JSON tree per process, with value listeners that fire on change.
// Own code, written from the app's calls; only the members the app calls are here.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole database; a path names a chain of child keys below it. */
    final JsonObject root = new JsonObject();
    /** Value listeners by the path they were added at. */
    final Map<String, List<ValueEventListener>> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.join("", path));
    }

    /** The value stored at path, or null when nothing is there. */
    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof JsonObject)) {
                return null;
            }
            node = ((JsonObject) node).get(key);
        }
        return node;
    }

    /** Replaces the value at path (null removes it) and tells every listener whose data changed. */
    void write(String path, JsonElement value) {
        synchronized (this) {
            String[] keys = DatabaseReference.keys(path);
            if (keys.length == 0) {
                throw new IllegalArgumentException("The root cannot be replaced");
            }
            JsonObject parent = root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement child = parent.get(keys[i]);
                if (!(child instanceof JsonObject)) {
                    child = new JsonObject();
                    parent.add(keys[i], child);
                }
                parent = (JsonObject) child;
            }
            if (value == null || value.isJsonNull()) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.add(keys[keys.length - 1], value);
            }
        }
        // A write changes its own path, every ancestor and every descendant.
        for (Map.Entry<String, List<ValueEventListener>> entry : snapshotOfListeners().entrySet()) {
            String listened = entry.getKey();
            if (isWithin(path, listened) || isWithin(listened, path)) {
                for (ValueEventListener listener : entry.getValue()) {
                    deliver(listened, listener);
                }
            }
        }
    }

    void addListener(String path, ValueEventListener listener) {
        synchronized (this) {
            List<ValueEventListener> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(path, list);
            }
            list.add(listener);
        }
        // The current value is delivered once right away, as the real database does.
        deliver(path, listener);
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Events reach listeners on the main thread, after the writing call has returned. */
    private void deliver(final String path, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    // a listener removed meanwhile hears nothing more
                    if (!listeners.containsKey(path) || !listeners.get(path).contains(listener)) {
                        return;
                    }
                }
                JsonElement value = read(path);
                listener.onDataChange(new DataSnapshot(value == null ? null : value.deepCopy()));
            }
        });
    }

    private synchronized Map<String, List<ValueEventListener>> snapshotOfListeners() {
        Map<String, List<ValueEventListener>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /** True when inner is path itself or lies below it. */
    private static boolean isWithin(String inner, String path) {
        return path.isEmpty() || inner.equals(path) || inner.startsWith(path + "/");
    }
}
