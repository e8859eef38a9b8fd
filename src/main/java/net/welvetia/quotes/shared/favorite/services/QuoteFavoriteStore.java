/*
 * Persists favorite quotes through the data store service under the "favorites" module, holding
 * the ordered id list in memory and up to 100 recent quotes in an LruCache. The constructor loads
 * the saved id array; quotes are read lazily by load, from memory first and then from disk. store
 * and remove update the list and cache, then write or delete the quote record and rewrite the
 * whole id array under "ids". favoriteIds returns the live list, so edits made through it are
 * saved only with the next store or remove.
 */
package net.welvetia.quotes.shared.favorite.services;

import android.support.v4.util.LruCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.masterdata.models.Quote;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class QuoteFavoriteStore implements IQuoteFavoriteStore {

    /**
     * Key for each quote record; Locale.US makes id 42 format as v[42] with ASCII digits.
     */
    private static final String KEY_QUOTE = "v[%d]";
    private static final String KEY_IDS = "ids";
    private static final String MODULE = "favorites";
    private final IDataStoreService mDataStoreService;
    private final LruCache<Integer, Quote> mCachedObjects;

    private final List<Integer> mQuoteIds;

    public QuoteFavoriteStore(IDataStoreService dataStoreService) {
        mDataStoreService = dataStoreService;
        mCachedObjects = new LruCache<>(100);
        mQuoteIds = new ArrayList<>();
        initialize();
    }

    @Override
    public void store(Quote quote) throws IOException {
        mQuoteIds.add(quote.id);
        mCachedObjects.put(quote.id, quote);
        mDataStoreService.put(MODULE, keyForCache(quote.id), quote);
        Integer[] savedIds = new Integer[mQuoteIds.size()];
        mQuoteIds.toArray(savedIds);
        mDataStoreService.put(MODULE, KEY_IDS, savedIds);
    }

    @Override
    public void remove(int quoteId) throws IOException {
        // Integer.valueOf makes this a removal by value; a plain int would remove by position, so
        // id 5 in [3, 5, 9] would target index 5.
        mQuoteIds.remove(Integer.valueOf(quoteId));
        mCachedObjects.remove(quoteId);
        mDataStoreService.remove(MODULE, keyForCache(quoteId));
        Integer[] savedIds = new Integer[mQuoteIds.size()];
        mQuoteIds.toArray(savedIds);
        mDataStoreService.put(MODULE, KEY_IDS, savedIds);
    }

    @Override
    public Observable<Quote> load(int quoteId) {
        // The memory lookup runs when load is called, not on subscription, and emits null on a
        // miss. takeFirst skips that null, so disk is read only after a miss, a disk hit is
        // cached, and a quote found in neither place completes empty.
        return loadFromMemory(quoteId)
                .concatWith(loadFromDisk(quoteId))
                .takeFirst(new Func1<Quote, Boolean>() {
                    @Override
                    public Boolean call(Quote quote) {
                        return quote != null;
                    }
                });
    }

    @Override
    public List<Integer> favoriteIds() {
        return mQuoteIds;
    }

    @Override
    public void clearMemoryCache() {
        mCachedObjects.evictAll();
    }

    private String keyForCache(int quoteId) {
        return String.format(Locale.US, KEY_QUOTE, quoteId);
    }

    private Observable<Quote> loadFromMemory(final int quoteId) {
        return Observable.just(mCachedObjects.get(quoteId));
    }

    private Observable<Quote> loadFromDisk(final int quoteId) {
        return Observable.create(new Observable.OnSubscribe<Quote>() {
            @Override
            public void call(Subscriber<? super Quote> subscriber) {
                try {
                    Quote quote =
                            mDataStoreService.get(MODULE, keyForCache(quoteId), Quote.class);
                    if (quote != null) {
                        mCachedObjects.put(quoteId, quote);
                        subscriber.onNext(quote);
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    private void initialize() {
        try {
            Integer[] storedIds = mDataStoreService.get(MODULE, KEY_IDS, Integer[].class);
            // When reading fails, the error is logged and the list stays empty, so the store
            // starts with no favorites.
            if (storedIds != null && storedIds.length > 0) {
                mQuoteIds.addAll(Arrays.asList(storedIds));
            }
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }
}
