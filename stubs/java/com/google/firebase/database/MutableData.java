// Stand-in for Firebase Realtime Database's com.google.firebase.database.MutableData (not
// available here).
package com.google.firebase.database;

/**
 * A node's value inside a transaction; what is set here is written when the transaction succeeds.
 */
public class MutableData {
    Object mValue;

    MutableData(Object value) {
        mValue = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(mValue);
    }

    public void setValue(Object value) {
        mValue = value;
    }
}
