/*
 * Contract for persisting favorite quotes and their id list, where writes may throw IOException
 * and loads arrive as Observables.
 */
package net.welvetia.quotes.shared.favorite.services;

import java.io.IOException;
import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Quote;

import rx.Observable;

public interface IQuoteFavoriteStore {

    void store(Quote quote) throws IOException;

    void remove(int quoteId) throws IOException;

    Observable<Quote> load(int quoteId);

    List<Integer> favoriteIds();

    void clearMemoryCache();
}
