// Stand-in for Firebase Realtime Database's com.google.firebase.database.Transaction (not
// available here).
package com.google.firebase.database;

public class Transaction {

    /**
     * doTransaction gets the node's current value and sets the new one; onComplete hears the end.
     */
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData);
    }

    /**
     * What success returns: the value set in the MutableData is written.
     */
    public static class Result {
    }

    public static Result success(MutableData resultData) {
        return new Result();
    }
}
