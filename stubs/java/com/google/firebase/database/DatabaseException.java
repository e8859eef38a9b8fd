// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseException (not
// available here).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
}
