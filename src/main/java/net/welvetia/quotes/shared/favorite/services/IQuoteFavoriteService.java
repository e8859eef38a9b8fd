/*
 * Contract for favorite quotes: adding, removing and toggling them, reading ids and count, loading
 * a quote by list position, one staged deletion that is committed or cancelled, and streams of
 * success and failure events carrying quote ids.
 */
package net.welvetia.quotes.shared.favorite.services;

import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Quote;

import rx.Observable;

public interface IQuoteFavoriteService {

    void add(Quote quote);

    void remove(int quoteId);

    void toggleFavorite(Quote quote);

    boolean isFavorite(int quoteId);

    List<Integer> getIds();

    void setPendingToDeleteObject(Quote quote);

    Quote getPendingToDeleteObject();

    boolean processPendingToDeleteObject();

    boolean cancelPendingToDeleteObject();

    int getCount();

    void releaseMemory();

    Observable<Quote> get(int index);

    Observable<Integer> onFavoriteSuccess();

    Observable<Integer> onFavoriteFail();
}
