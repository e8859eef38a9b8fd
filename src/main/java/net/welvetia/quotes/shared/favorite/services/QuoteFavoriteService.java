/*
 * Manages favorite quotes on top of an IQuoteFavoriteStore, using the store's live id list for
 * order and membership. add and remove go through the store and then send the quote id on the
 * success bus, or on the fail bus when the store throws IOException. A deletion can be staged:
 * setPendingToDeleteObject takes the id out of the in-memory list only, then
 * processPendingToDeleteObject persists the removal or cancelPendingToDeleteObject restores the id
 * at its old position.
 */
package net.welvetia.quotes.shared.favorite.services;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.services.IStatisticService;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QuoteFavoriteService implements IQuoteFavoriteService {

    private final IStatisticService mStatisticService;
    private final IQuoteFavoriteStore mStore;

    private final EventBus<Integer> mFavoriteSuccess;
    private final EventBus<Integer> mOnFavoriteFail;

    /**
     * Staged deletion state, with index -1 when nothing is pending. Setting a second pending quote
     * overwrites the first without restoring its id.
     */
    private Quote mPendingToDeleteItem;
    private int mPendingToDeleteIndex = -1;

    public QuoteFavoriteService(IStatisticService statisticService, IQuoteFavoriteStore store) {
        mStatisticService = statisticService;
        mStore = store;
        mFavoriteSuccess = new EventBus<>(PublishSubject.<Integer>create());
        mOnFavoriteFail = new EventBus<>(PublishSubject.<Integer>create());
    }

    @Override
    public int getCount() {
        return mStore.favoriteIds().size();
    }

    @Override
    public Quote getPendingToDeleteObject() {
        return mPendingToDeleteItem;
    }

    @Override
    public void setPendingToDeleteObject(Quote quote) {
        mPendingToDeleteItem = quote;
        // The quote must be a current favorite: an absent id gives -1, and remove(-1) throws
        // IndexOutOfBoundsException. The int index removes by position, so quote 5 in [3, 5, 9]
        // gives index 1 and leaves [3, 9], with nothing written to disk.
        mPendingToDeleteIndex = mStore.favoriteIds().indexOf(quote.id);
        mStore.favoriteIds().remove(mPendingToDeleteIndex);
    }

    @Override
    public List<Integer> getIds() {
        return new ArrayList<>(mStore.favoriteIds());
    }

    @Override
    public boolean isFavorite(int quoteId) {
        return mStore.favoriteIds().contains(quoteId);
    }

    @Override
    public void add(Quote quote) {
        // There is no duplicate check here, so an id already present is appended again;
        // toggleFavorite checks membership first. The statistic is recorded only after the store
        // write succeeds.
        try {
            mStore.store(quote);
            mFavoriteSuccess.send(quote.id);
            mStatisticService.addFavorite(quote.id);
        } catch (IOException e) {
            mOnFavoriteFail.send(quote.id);
        }
    }

    @Override
    public void remove(int quoteId) {
        try {
            mStore.remove(quoteId);
            mFavoriteSuccess.send(quoteId);
        } catch (IOException e) {
            mOnFavoriteFail.send(quoteId);
        }
    }

    @Override
    public void toggleFavorite(Quote quote) {
        if (mStore.favoriteIds().contains(quote.id)) {
            remove(quote.id);
        } else {
            add(quote);
        }
    }

    @Override
    public void releaseMemory() {
        mStore.clearMemoryCache();
    }

    @Override
    public Observable<Quote> get(int index) {
        return mStore.load(mStore.favoriteIds().get(index));
    }

    @Override public Observable<Integer> onFavoriteFail() {
        return mOnFavoriteFail.asObservable();
    }

    @Override public Observable<Integer> onFavoriteSuccess() {
        return mFavoriteSuccess.asObservable();
    }

    @Override
    public boolean cancelPendingToDeleteObject() {
        boolean result = false;
        if (mPendingToDeleteItem != null) {
            // Reinserts at the saved index, so [3, 9] with index 1 becomes [3, 5, 9] again.
            mStore.favoriteIds().add(mPendingToDeleteIndex, mPendingToDeleteItem.id);
            mPendingToDeleteIndex = -1;
            mPendingToDeleteItem = null;
            result = true;
        }
        return result;
    }

    @Override
    public boolean processPendingToDeleteObject() {
        boolean result = false;
        if (mPendingToDeleteItem != null) {
            Quote favoriteToRemove = mPendingToDeleteItem;
            mPendingToDeleteItem = null;
            mPendingToDeleteIndex = -1;
            remove(favoriteToRemove.id);
            result = true;
        }
        return result;
    }
}
