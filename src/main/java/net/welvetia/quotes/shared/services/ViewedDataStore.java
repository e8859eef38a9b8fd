/*
 * Holds viewed ids in an in-memory list that is loaded once at construction. After every change it
 * writes the whole list back as an Integer array, and read failures and write failures are only
 * logged.
 */
package net.welvetia.quotes.shared.services;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welvetia.apps.datastore.services.IDataStoreService;

import timber.log.Timber;

public class ViewedDataStore implements IViewedDataStore {
    private static final String MODULE = "SeenObjects";
    private static final String KEY = "ids";
    private final IDataStoreService mStoreService;
    private List<Integer> mIds = new ArrayList<>();

    public ViewedDataStore(final IDataStoreService dataStoreService) {
        mStoreService = dataStoreService;

        init();
    }

    @Override
    public void add(final int id) {
        // Skipping an id that is already present keeps the list free of duplicates and avoids a
        // needless write.
        if (!mIds.contains(id)) {
            mIds.add(id);
            store();
        }
    }

    @Override
    public void remove(final int id) {
        // The cast selects List.remove(Object), which removes the value; without it, remove(int)
        // would treat the id as an index. The list is written back even when the id was absent.
        mIds.remove((Integer) id);
        store();
    }

    @Override
    public List<Integer> ids() {
        // Returns the live list rather than a copy, so callers see later changes to it.
        return mIds;
    }

    private void init() {
        mIds.clear();
        try {
            final Integer[] ids = mStoreService.get(MODULE, KEY, Integer[].class);
            if (ids != null)
                mIds.addAll(Arrays.asList(ids));
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    private void store() {
        final Integer[] ids = new Integer[mIds.size()];
        mIds.toArray(ids);
        try {
            mStoreService.put(MODULE, KEY, ids);
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }
}
