/*
 * Contract for loading, querying, searching and refreshing master data; getCategoriesOfQuote is
 * declared to return a non-null list.
 */
package net.welvetia.quotes.shared.masterdata.services;

import android.support.annotation.NonNull;

import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Category;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.models.MasterData;
import net.welvetia.quotes.shared.masterdata.models.Quote;

import rx.Observable;

public interface IMasterDataService {
    MasterData getMasterData();

    Observable<MasterData> initialize();

    @NonNull
    List<Category> getCategoriesOfQuote(int quoteId);

    Author getAuthorOfQuote(int quoteId);

    Quote getQuote(int quoteId);

    Observable<List<Integer>> findQuotes(Filter filter);

    Observable<List<Integer>> findAuthors(Filter filter);

    List<Integer> quoteIds();

    Observable<Boolean> update();
}
