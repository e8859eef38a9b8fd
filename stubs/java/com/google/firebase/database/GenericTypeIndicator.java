// Stand-in for Firebase Realtime Database's com.google.firebase.database.GenericTypeIndicator (not
// available here).
package com.google.firebase.database;

/**
 * Subclassed anonymously to name the generic type DataSnapshot.getValue returns.
 */
public abstract class GenericTypeIndicator<T> {
}
