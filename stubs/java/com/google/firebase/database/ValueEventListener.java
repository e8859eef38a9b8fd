// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener (not
// available here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
