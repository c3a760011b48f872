// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not
// served here). Own code; called members only.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
