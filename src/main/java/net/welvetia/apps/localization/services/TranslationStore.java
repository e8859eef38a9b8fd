/*
 * Caches one Translation under module "translations" and key "data", and keeps one language's map
 * plus the modification date in memory. load asks memory first, and memory answers only when the
 * requested language equals mCurrentLanguage. It then reads the whole Translation from the data
 * store and picks the en or vi map. store writes through and updates only the date, while clear
 * resets memory and removes the whole module.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.models.Translation;

import rx.Observable;
import rx.functions.Func1;

public class TranslationStore implements ITranslationStore {

    private static final String MODULE = "translations";

    private static final String KEY_TRANSLATIONS = "data";
    private final IDataStoreService mStoreService;

    private String mCurrentLanguage;
    /**
     * Sent to the API as the since-date; set by store and by a disk read that found a map.
     */
    private Date mLastModified;
    private Map<String, String> mTranslations;

    public TranslationStore(final @NonNull IDataStoreService dataStoreService) {
        mStoreService = dataStoreService;
    }

    @Override
    public Date getLastModified() {
        return mLastModified;
    }

    @Override
    public void store(Translation translation) throws IOException {
        // The write comes first, so if put throws, the previous date is kept.
        mStoreService.put(MODULE, KEY_TRANSLATIONS, translation);
        if (translation != null) {
            mLastModified = translation.lastModified;
        } else {
            mLastModified = null;
        }
    }

    @Override
    public Observable<Map<String, String>> load(String lng) {
        return Observable.concat(
                loadFromMemory(lng),
                loadFromDisk(lng)
        ).takeFirst(new Func1<Map<String, String>, Boolean>() {
            @Override
            public Boolean call(Map<String, String> value) {
                return value != null;
            }
        });
    }

    @Override
    public void clear() throws IOException {
        mLastModified = null;
        mCurrentLanguage = null;
        mTranslations = null;
        // Memory is reset before the removal, so the in-memory cache is empty even if remove
        // throws.
        mStoreService.remove(MODULE);
    }

    private Observable<Map<String, String>> loadFromDisk(final @NonNull String lng) {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Translation translation = mStoreService.get(MODULE, KEY_TRANSLATIONS, Translation.class);
                if (translation != null) {
                    // Codes match case-sensitively here, unlike the case-insensitive check in
                    // TranslationService, so "EN" yields null.
                    switch (lng) {
                        case "vi":
                            mTranslations = translation.vi;
                            break;
                        case "en":
                            mTranslations = translation.en;
                            break;
                        default:
                            mTranslations = null;
                            break;
                    }
                } else {
                    mTranslations = null;
                }

                // The date is taken only when the requested language had a map, so a Translation
                // lacking that language leaves the date as it was.
                if (mTranslations != null) {
                    mLastModified = translation.lastModified;
                }
                return mTranslations;
            }
        });
    }

    private Observable<Map<String, String>> loadFromMemory(final @NonNull String lng) {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                // TextUtils.equals treats two nulls as equal; a different language discards the
                // cached map so it is never served for the wrong language.
                if (TextUtils.equals(mCurrentLanguage, lng)) {
                    return mTranslations;
                } else {
                    mTranslations = null; // Clear old data.
                    return mTranslations;
                }
            }
        });
    }
}
