/*
 * Keeps module-and-key values in one private SharedPreferences file, each value turned into a
 * string by the injected serializer. Every entry key is composed as m<module>,k<key>, so put, get,
 * exists and single-key remove all address the same entry, while module removal scans every key
 * for the m<module>,k< prefix. Writes go through apply, so they update the in-memory preferences
 * at once and reach disk in the background.
 */
package net.welvetia.apps.datastore.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceStoreService implements IDataStoreService {
    private final SharedPreferences mPreference;
    private final ISerializer<String> mSerializer;

    public PreferenceStoreService(
            @NonNull Application app,
            @NonNull ISerializer<String> serializer
    ) {
        mPreference = app.getSharedPreferences("PreferenceStoreService", Context.MODE_PRIVATE);
        mSerializer = serializer;
    }

    @Override
    public void put(@NonNull String module, @NonNull String key, @Nullable Object object) throws IOException {
        // The serialized string replaces any earlier value under the same composed key.
        mPreference.edit()
                .putString(keyForStore(module, key), mSerializer.serialize(object))
                .apply();
    }

    @Nullable
    @Override
    public <T> T get(@NonNull String module, @NonNull String key, @NonNull Class<T> clazz) throws IOException {
        // A missing entry yields null without calling the serializer.
        if (!mPreference.contains(keyForStore(module, key))) {
            return null;
        }
        String json = mPreference.getString(keyForStore(module, key), null);
        return mSerializer.deserialize(json, clazz);
    }

    @Override
    public void remove(@NonNull String module) throws IOException {
        // Example: module "translations" gives the prefix m<translations>,k<, which matches
        // m<translations>,k<data> but not m<translationsX>,k<data>, because the closing > belongs
        // to the prefix.
        final String prefix = String.format("m<%s>,k<", module);

        final Map<String, ?> all = mPreference.getAll();
        final Set<String> keys = all.keySet();
        // Matches are collected first so that a single editor batches every removal into one
        // apply.
        final Set<String> potentialKeys = new HashSet<>();
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                potentialKeys.add(key);
            }
        }
        // An editor is opened only when something matched, so removing an absent module writes
        // nothing.
        if (!potentialKeys.isEmpty()) {
            SharedPreferences.Editor editor = mPreference.edit();
            for (String key : potentialKeys) {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    @Override
    public void remove(@NonNull String module, @NonNull String key) throws IOException {
        mPreference.edit()
                .remove(keyForStore(module, key))
                .apply();
    }

    @Override
    public boolean exists(@NonNull String module, @NonNull String key) throws IOException {
        return mPreference.contains(keyForStore(module, key));
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    private String keyForStore(final @NonNull String module, final @NonNull String key) {
        // Example: module "Localizations" and key "currentLanguage" give
        // m<Localizations>,k<currentLanguage>.
        return String.format("m<%s>,k<%s>", module, key);
    }
}
