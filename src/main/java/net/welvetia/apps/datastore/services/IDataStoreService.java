/*
 * Declares a store of objects addressed by a module name plus a key: put writes or replaces a
 * value, get reads it back as a given class, remove drops one key or a whole module, and exists
 * tests for a key.
 */
package net.welvetia.apps.datastore.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

public interface IDataStoreService {
    void put(@NonNull String module, @NonNull String key, @Nullable Object object) throws IOException;
    @Nullable <T> T get(@NonNull String module, @NonNull String key, @NonNull Class<T> clazz) throws IOException;

    void remove(@NonNull String module) throws IOException;
    void remove(@NonNull String module, @NonNull String key) throws IOException;

    boolean exists(@NonNull String module, @NonNull String key) throws IOException;
}
