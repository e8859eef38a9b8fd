/*
 * Saves and loads the statistics map as one JSON string under a fixed module name and key in the
 * data store service. A failed write is only logged. A missing entry or an IOException on read
 * yields a new empty HashMap.
 */
package net.welvetia.quotes.shared.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.welvetia.apps.datastore.services.IDataStoreService;

import timber.log.Timber;

public class StatisticStore implements IStatisticStore {
    private static final String MODULE = "Statistics";
    private static final String DATA = "data";
    private final Gson mGson;
    private final IDataStoreService mStoreService;

    public StatisticStore(final Gson gson, final IDataStoreService dataStoreService) {
        mGson = gson;
        mStoreService = dataStoreService;
    }

    @Override
    public void store(Map<String, Long> results) {
        try {
            mStoreService.put(MODULE, DATA, mGson.toJson(results));
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    @Override
    public Map<String, Long> load() {
        Map<String, Long> results;
        // TypeToken keeps the generic Map<String, Long> type that a plain class literal would
        // lose, so Gson reads the counts back as Long rather than Double.
        final Type type = new TypeToken<Map<String, Long>>() {}.getType();
        try {
            if (mStoreService.exists(MODULE, DATA))
                results = mGson.fromJson(mStoreService.get(MODULE, DATA, String.class), type);
            else
                results = new HashMap<>();
        } catch (IOException e) {
            results = new HashMap<>();
            Timber.e(e, e.getLocalizedMessage());
        }

        return results;
    }
}
