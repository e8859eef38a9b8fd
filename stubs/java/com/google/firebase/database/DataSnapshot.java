// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (not
// available here).
package com.google.firebase.database;

/**
 * A node's value when it was read: a leaf value, a HashMap of its children, or null.
 */
public class DataSnapshot {
    private final Object mValue;

    DataSnapshot(Object value) {
        mValue = value;
    }

    /**
     * The value as stored; the indicator only names the type the caller expects.
     */
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return (T) mValue;
    }
}
