// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not
// available here): an in-memory tree for this process only.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tree of nested maps keyed by path segments. A write tells every listener on the written
 * node, its ancestors and its descendants.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    private final Map<String, Object> mRoot = new HashMap<>();
    private final Map<String, List<ValueEventListener>> mListeners = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void listen(String path, ValueEventListener listener) {
        Object value;
        synchronized (this) {
            if (!mListeners.containsKey(path)) {
                mListeners.put(path, new ArrayList<ValueEventListener>());
            }
            mListeners.get(path).add(listener);
            value = read(path);
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    void write(String path, Object value) {
        final Map<ValueEventListener, Object> changes = new HashMap<>();
        synchronized (this) {
            final String[] keys = path.split("/");
            Map<String, Object> node = mRoot;
            for (int i = 0; i < keys.length - 1; ++i) {
                if (!(node.get(keys[i]) instanceof Map)) {
                    node.put(keys[i], new HashMap<String, Object>());
                }
                node = (Map<String, Object>) node.get(keys[i]);
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], copy(value));
            }

            for (Map.Entry<String, List<ValueEventListener>> entry : mListeners.entrySet()) {
                final String p = entry.getKey();
                if (p.equals(path) || path.startsWith(p + "/") || p.startsWith(path + "/")) {
                    for (ValueEventListener listener : entry.getValue()) {
                        changes.put(listener, read(p));
                    }
                }
            }
        }
        // Told outside the lock, so a listener may write again.
        for (Map.Entry<ValueEventListener, Object> change : changes.entrySet()) {
            change.getKey().onDataChange(new DataSnapshot(change.getValue()));
        }
    }

    void transact(String path, Transaction.Handler handler) {
        final MutableData data;
        // Held across the read and the write, so a transaction sees no other write in between.
        synchronized (this) {
            data = new MutableData(read(path));
            handler.doTransaction(data);
            write(path, data.mValue);
        }
        handler.onComplete(null, true, new DataSnapshot(data.mValue));
    }

    /**
     * A copy of the value at path, or null when nothing is there.
     */
    private Object read(String path) {
        Object node = mRoot;
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return copy(node);
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        final HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            result.put(entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }
}
