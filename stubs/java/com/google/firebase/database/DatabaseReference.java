// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (not
// available here).
package com.google.firebase.database;

/**
 * A path in the stand-in FirebaseDatabase tree.
 */
public class DatabaseReference {
    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(mDatabase, mPath + "/" + key);
    }

    /**
     * Runs the handler on the current value and writes its result, with no other write between.
     */
    public void runTransaction(Transaction.Handler handler) {
        mDatabase.transact(mPath, handler);
    }

    /**
     * The listener hears the current value at once on this thread, then every change.
     */
    public void addValueEventListener(ValueEventListener listener) {
        mDatabase.listen(mPath, listener);
    }
}
