/*
 * Caches master data in memory and persists it through IDataStoreService under the "MasterData"
 * module, keeping the data and its lastModified as separate keys. The constructor calls init to
 * read any persisted values, and store writes or removes both keys while updating the cached
 * fields. load takes the first non-null value from three sources tried in order: the in-memory
 * copy, the persisted copy re-read by init, and the bundled masterdata.json asset, which is then
 * persisted through store.
 */
package net.welvetia.quotes.shared.masterdata.models;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.concurrent.Callable;

import net.welvetia.apps.datastore.services.IDataStoreService;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class MasterDataStore implements IMasterDataStore {
    private static final String MODULE = "MasterData";
    private static final String KEY_MASTER_DATA = "data";
    private static final String KEY_LAST_MODIFIED = "lastModified";

    private final Application mApplication;
    private final IDataStoreService mStoreService;
    private final Gson mGson;

    /**
     * Both fields mirror the persisted keys and are null when a key is absent.
     */
    private Date mLastModified;
    private MasterData mMasterData;

    public MasterDataStore(Application application, Gson gson, IDataStoreService storeService) {
        mApplication = application;
        mStoreService = storeService;
        mGson = gson;

        init();
    }

    @Override
    public void store(MasterDataResponse data) {
        // Each key is handled on its own, and it is written before its field is set, so a failing
        // write leaves memory at the old value; the IOException is logged, not rethrown.
        try {
            if (data != null && data.result != null) {
                mStoreService.put(MODULE, KEY_MASTER_DATA, data.result);
                mMasterData = data.result;
            }
            else {
                mStoreService.remove(MODULE, KEY_MASTER_DATA);
                mMasterData = null;
            }

            if (data != null && data.lastModified != null) {
                mStoreService.put(MODULE, KEY_LAST_MODIFIED, data.lastModified);
                mLastModified = data.lastModified;
            }
            else {
                mStoreService.remove(MODULE, KEY_LAST_MODIFIED);
                mLastModified = null;
            }

        }
        catch (IOException ex) {
            Timber.e(ex, ex.getLocalizedMessage());
        }
    }

    @Override
    public Observable<MasterData> load() {
        // concatWith starts the next source only after the previous one completes, and takeFirst
        // unsubscribes at the first non-null item, so the disk and asset reads run only when
        // earlier sources give null; if none does, the stream completes empty.
        return loadFromMemory()
                .concatWith(loadFromDisk())
                .concatWith(loadFromAssets())
                .takeFirst(new Func1<MasterData, Boolean>() {
                    @Override
                    public Boolean call(MasterData masterData) {
                        return masterData != null;
                    }
                });
    }

    private Observable<MasterData> loadFromMemory() {
        // just captures mMasterData when load is called, not when the stream is subscribed.
        return Observable.just(mMasterData);
    }

    private Observable<MasterData> loadFromDisk() {
        return Observable.fromCallable(new Callable<MasterData>() {
            @Override
            public MasterData call() throws Exception {
                // init overwrites only fields whose keys exist, so a missing key keeps the current
                // value.
                init();
                return mMasterData;
            }
        });
    }

    private Observable<MasterData> loadFromAssets() {
        return Observable.fromCallable(new Callable<MasterData>() {
            @Override
            public MasterData call() throws Exception {
                final MasterDataResponse masterDataResponse;
                // The asset stream is closed even when parsing fails.
                try (InputStream is = mApplication.getAssets().open("masterdata.json")) {
                    masterDataResponse = mGson.fromJson(new JsonReader(new InputStreamReader(is)), MasterDataResponse.class);
                }

                // Persisting the asset lets the next disk load find it; an open or parse failure
                // reaches the subscriber as an error.
                store(masterDataResponse);
                return masterDataResponse.result;
            }
        });
    }

    private void init() {
        try {
            if (mStoreService.exists(MODULE, KEY_MASTER_DATA)) {
                mMasterData = mStoreService.get(MODULE, KEY_MASTER_DATA, MasterData.class);
            }

            if (mStoreService.exists(MODULE, KEY_LAST_MODIFIED)) {
                mLastModified = mStoreService.get(MODULE, KEY_LAST_MODIFIED, Date.class);
            }
        }
        catch (IOException ex) {
            Timber.e(ex, ex.getLocalizedMessage());
        }
    }
}
