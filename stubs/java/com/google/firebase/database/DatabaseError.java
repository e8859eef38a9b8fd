// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (not
// available here). The in-memory stand-in never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {
}
