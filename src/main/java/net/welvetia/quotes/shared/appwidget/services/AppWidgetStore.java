/*
 * Saves the app widget configuration and the id of the shown quote under the "AppWidget" module of
 * the shared data store service. The configuration read from disk is kept in a field, so later
 * loads answer from memory. Write failures and failed current-quote reads are logged with Timber
 * and otherwise ignored.
 */
package net.welvetia.quotes.shared.appwidget.services;

import java.io.IOException;
import java.util.concurrent.Callable;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetConfiguration;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class AppWidgetStore implements IAppWidgetStore {
    public static final String KEY_CONFIGURATIONS = "Configurations";
    public static final String KEY_CURRENT_QUOTE = "quoteId";
    private static final String MODULE = "AppWidget";
    private final IDataStoreService mStoreService;
    private AppWidgetConfiguration mAppWidgetConfiguration;

    public AppWidgetStore(IDataStoreService storeService) {
        mStoreService = storeService;
    }

    @Override
    public int getCurrentQuote() {
        // 0 is returned when no quote id has been saved or when reading fails.
        int result =0;

        try {
            if (mStoreService.exists(MODULE, KEY_CURRENT_QUOTE)) {
                result = mStoreService.get(MODULE, KEY_CURRENT_QUOTE, Integer.class);
            }
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }

        return result;
    }

    @Override
    public void store(AppWidgetConfiguration data) {
        try {
            // Writes to the data store only; the in-memory copy that load() returns is left
            // unchanged.
            mStoreService.put(MODULE, KEY_CONFIGURATIONS, data);
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    @Override
    public Observable<AppWidgetConfiguration> load() {
        // Memory is tried first, and disk is read only when the memory copy is null, because
        // takeFirst stops at the first non-null value. If both are null the observable completes
        // with no item. A disk read failure arrives as an error instead of being logged.
        return loadFromMemory().concatWith(loadFromDisk()).takeFirst(new Func1<AppWidgetConfiguration, Boolean>() {
            @Override
            public Boolean call(AppWidgetConfiguration appWidgetConfiguration) {
                return appWidgetConfiguration != null;
            }
        });
    }

    @Override
    public void storeCurrentQuote(int quoteId) {
        try {
            mStoreService.put(MODULE, KEY_CURRENT_QUOTE, quoteId);
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    private Observable<AppWidgetConfiguration> loadFromMemory() {
        // Captures the field's value when load() is called, not when the result is subscribed to.
        return Observable.just(mAppWidgetConfiguration);
    }

    private Observable<AppWidgetConfiguration> loadFromDisk() {
        // Runs at subscription time and caches what it reads; when the key is absent it returns
        // the existing field, which may be null.
        return Observable.fromCallable(new Callable<AppWidgetConfiguration>() {
            @Override
            public AppWidgetConfiguration call() throws Exception {
                if (mStoreService.exists(MODULE, KEY_CONFIGURATIONS)) {
                    mAppWidgetConfiguration = mStoreService.get(MODULE, KEY_CONFIGURATIONS, AppWidgetConfiguration.class);
                }
                return mAppWidgetConfiguration;
            }
        });
    }
}
