/*
 * Keeps the current language code in memory and in the data store under the module
 * "Localizations". Loading tries the in-memory value first and reads the data store only when that
 * value is null; the first non-null value wins, and any error becomes UNKNOWN. A read from the
 * data store also refills the in-memory copy.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.Callable;

import net.welvetia.apps.datastore.services.IDataStoreService;

import rx.Observable;
import rx.functions.Func1;

public class LocalizationStore implements ILocalizationStore {

    private static final String MODULE = "Localizations";
    private static final String KEY_CURRENT_LANGUAGE = "currentLanguage";

    private final IDataStoreService mDataStoreService;

    /**
     * Null until a code is stored or read from the data store.
     */
    private Integer mCurrentLanguage;

    public LocalizationStore(
            final @NonNull IDataStoreService dataStoreService
    ) {
        mDataStoreService = dataStoreService;
    }

    @Override
    public Observable<Integer> loadCurrentLanguage() {
        // takeFirst stops at the first non-null value, so loadFromDisk is subscribed only when the
        // in-memory value is null.
        return Observable.concat(loadFromMemory(), loadFromDisk())
                .takeFirst(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return integer != null;
                    }
                })
                .onErrorResumeNext(Observable.just(ILocalizationService.UNKNOWN));
    }

    @Override
    public void storeCurrentLanguage(int language) throws IOException {
        mCurrentLanguage = language;
        // The in-memory value is set before the write, so a failing put still leaves the new code
        // cached.
        mDataStoreService.put(MODULE, KEY_CURRENT_LANGUAGE, mCurrentLanguage);
    }

    private Observable<Integer> loadFromDisk() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                mCurrentLanguage = mDataStoreService.get(MODULE, KEY_CURRENT_LANGUAGE, Integer.class);
                return mCurrentLanguage;
            }
        });
    }

    private Observable<Integer> loadFromMemory() {
        // just captures mCurrentLanguage at the moment loadCurrentLanguage is called, not at
        // subscription.
        return Observable.just(mCurrentLanguage);
    }
}
