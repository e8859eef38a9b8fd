/*
 * Holds the current MasterData and answers lookups and searches over it. initialize takes data
 * from IMasterDataStore.load, and update fetches data newer than the loaded lastModified and
 * persists it. Both then run exposeMasterData, which rebuilds the quote indexes and counts,
 * refills and sorts the id lists and clears the search caches. Lookups dereference mMasterData, so
 * data must be loaded first.
 */
package net.welvetia.quotes.shared.masterdata.services;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.welvetia.apps.services.StrUtil;
import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Category;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.models.IMasterDataStore;
import net.welvetia.quotes.shared.masterdata.models.MasterData;
import net.welvetia.quotes.shared.masterdata.models.MasterDataResponse;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.services.IStatisticService;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class MasterDataService implements IMasterDataService {
    private final IMasterDataApiService mApiService;
    private final IMasterDataStore mStore;
    private final IStatisticService mStatisticService;

    /**
     * Null until initialize emits or update gets a result, and each of these replaces it whole
     * before reindexing.
     */
    private MasterData mMasterData;

    /**
     * Maps a category id to the ids of the quotes that list it; this map and authorQuotes are
     * reassigned on each expose, so a reference read earlier keeps the old index.
     */
    public Map<Integer, List<Integer>> categoryQuotes;
    public Map<Integer, List<Integer>> authorQuotes;

    /**
     * Built on an id's first request and cleared whenever the master data is exposed anew.
     */
    private final Map<Integer, String> mQuoteSearch;
    /**
     * Maps an author id to its processed name, cached and cleared under the same rule as
     * mQuoteSearch.
     */
    private final Map<Integer, String> mAuthorSearch;

    /**
     * All quote ids in favorite-count order; quoteIds returns this same list, so holders see it
     * cleared and refilled on each expose.
     */
    private final List<Integer> mQuoteIds = new ArrayList<Integer>();
    private final List<Integer> mAuthorIds = new ArrayList<Integer>();

    public MasterDataService(IMasterDataApiService apiService, IMasterDataStore store, IStatisticService statisticService) {
        mApiService = apiService;
        mStore = store;
        mStatisticService = statisticService;
        mQuoteSearch = new HashMap<Integer, String>();
        mAuthorSearch = new HashMap<Integer, String>();
    }



    @Override
    public MasterData getMasterData() {
        return mMasterData;
    }

    @Override
    public Observable<MasterData> initialize() {
        // Nothing runs until subscription, and load emits at most one item, so the data is exposed
        // once per subscription.
        return mStore.load().doOnNext(new Action1<MasterData>() {
            @Override
            public void call(MasterData masterData) {
                mMasterData = masterData;

                exposeMasterData();

            }
        });
    }

    @Override
    public Author getAuthorOfQuote(int quoteId) {
        Quote quote = mMasterData.quotes.get(quoteId);
        // Null when either the quote id or its author id has no entry.
        return (quote) != null ? mMasterData.authors.get(quote.authorId) : null;
    }

    @Override
    public Quote getQuote(int quoteId) {
        return mMasterData.quotes.get(quoteId);
    }

    @Override
    public Observable<List<Integer>> findQuotes(final Filter filter) {
        // The ids are copied when findQuotes is called, so the result keeps that moment's order
        // even if data is exposed again before subscription.
        final List<Integer> ids = new ArrayList<Integer>(mQuoteIds);

        // A null filter yields every id unfiltered; otherwise matching runs on each subscription
        // and emits one list.
        return filter == null ? Observable.just(ids) : Observable.create(new Observable.OnSubscribe<List<Integer>>() {
            @Override
            public void call(Subscriber<? super List<Integer>> subscriber) {
                List<Integer> matchIds = new ArrayList<Integer>();
                for (int id : ids) {
                    if (matchQuote(filter, mMasterData.quotes.get(id))) {
                        matchIds.add(id);
                    }
                }

                subscriber.onNext(matchIds);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Integer>> findAuthors(final Filter filter) {
        if (filter == null) {
            return Observable.just(new ArrayList<Integer>(mAuthorIds));
        }

        // Unlike findQuotes, mAuthorIds is read at subscription time.
        return Observable.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                List<Integer> ids = new ArrayList<Integer>();
                for (int id : mAuthorIds) {
                    if (matchAuthor(filter, mMasterData.authors.get(id))) {
                        ids.add(id);
                    }
                }

                return ids;
            }
        });
    }

    @NonNull
    @Override
    public List<Category> getCategoriesOfQuote(int quoteId) {
        // An unknown quote gives an empty list, and category ids with no entry are skipped, so the
        // result follows quote.categoryIds order.
        List<Category> categories = new ArrayList<>();
        Quote quote = mMasterData.quotes.get(quoteId);
        if (quote != null) {
            for (int id : quote.categoryIds) {
                Category category = mMasterData.categories.get(id);
                if (category != null) {
                    categories.add(category);
                }
            }
        }

        return categories;
    }

    @Override
    public List<Integer> quoteIds() {
        return mQuoteIds;
    }

    @Override
    public Observable<Boolean> update() {
        MasterData masterData = getMasterData();
        // Null when nothing is loaded, so the request carries no prior date.
        Date date = (masterData != null ? mMasterData.lastModified : null);

        return mApiService.getMasterData(date).map(new Func1<MasterDataResponse, Boolean>() {
            @Override
            public Boolean call(MasterDataResponse response) {
                boolean isUpdated = false;
                // A response without a result leaves memory and store untouched and emits false.
                if (response != null && response.result != null) {
                    // Data is persisted before the swap and reindexed after it, so the lists and
                    // counts describe the new mMasterData.
                    mStore.store(response);
                    mMasterData = response.result;
                    exposeMasterData();

                    isUpdated = true;
                }

                return isUpdated;
            }
        });
    }

    /**
     * labelVi, labelEn and the author name are joined without separators before processing, so a
     * query can span the seam: "nowbob" matches labelEn "Go now" with author "Bob".
     */
    public String getTextSearch(int quoteId) {
        if (!mQuoteSearch.containsKey(quoteId)) {
            Quote quote = mMasterData.quotes.get(quoteId);
            String searchText = quote.labelVi + quote.labelEn;
            Author author = mMasterData.authors.get(quote.authorId);

            searchText += author.name;

            mQuoteSearch.put(quoteId, processSearchText(searchText));
        }

        return mQuoteSearch.get(quoteId);

    }

    public String getAuthorSearch(int authorId) {
        if (!mAuthorSearch.containsKey(authorId)) {
            Author author = mMasterData.authors.get(authorId);

            mAuthorSearch.put(authorId, processSearchText(author.name));
        }

        return mAuthorSearch.get(authorId);
    }

    /**
     * Writes numberOfQuotes into each Author in place, so every holder of this MasterData sees the
     * counts; authors without quotes get 0, and a quote whose author is missing still gets an
     * index entry.
     */
    public void exposeAuthor() {
        //link authors to quotes
        authorQuotes = new HashMap<>();
        for (int id : mMasterData.quotes.keySet()) {
            Quote quote = mMasterData.quotes.get(id);
            List<Integer> ids = authorQuotes.get(quote.authorId);
            if (ids == null) {
                ids = new ArrayList<>();
                authorQuotes.put(quote.authorId, ids);
            }

            ids.add(quote.id);
        }

        for (int autId : mMasterData.authors.keySet()) {
            Author author = mMasterData.authors.get(autId);

            List<Integer> ids = authorQuotes.get(autId);
            author.numberOfQuotes = (ids == null ? 0 : ids.size());
        }

    }

    /**
     * Indexes come first; the lists and caches are then emptied so nothing from the previous data
     * remains.
     */
    private void exposeMasterData() {
        exposeAuthor();
        exposeCategory();

        mQuoteIds.clear();
        mAuthorIds.clear();
        // Search texts are rebuilt from the new labels and names on the next search.
        mQuoteSearch.clear();
        mAuthorSearch.clear();

        mQuoteIds.addAll(mMasterData.quotes.keySet());
        mAuthorIds.addAll(mMasterData.authors.keySet());

        // Lowest favorite count first; the sort is stable, so ties keep key-set order.
        Collections.sort(mQuoteIds, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                long l = mStatisticService.getFavoriteCount(lhs);
                long r = mStatisticService.getFavoriteCount(rhs);
                return (int) (l - r);
            }
        });

        // String.compareTo is case-sensitive, so "Zed" sorts before "adam".
        Collections.sort(mAuthorIds, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                String lName = mMasterData.authors.get(lhs).name;
                String rName = mMasterData.authors.get(rhs).name;
                return lName.compareTo(rName);
            }
        });
    }

    /**
     * After removeAccent, spaces, periods, commas and semicolons are deleted and the rest is
     * lowercased, so "Be Kind, Now." becomes "bekindnow" if removeAccent leaves it unchanged.
     */
    private String processSearchText(String text) {
        return StrUtil.removeAccent(text).replaceAll("( |\\.|,|;)", "").toLowerCase();
    }

    /**
     * All three tests must pass, and an autId or catId of 0 or less, or an empty searchText,
     * matches anything; with catId 3 and "Kind", a quote must list category 3 and contain "kind".
     */
    private boolean matchQuote(@NonNull Filter filter, Quote quote) {
        return (filter.autId <= 0 || filter.autId == quote.authorId) && (filter.catId <= 0 || quote.categoryIds.contains(filter.catId)) && (TextUtils.isEmpty(filter.searchText) || (!TextUtils.isEmpty(getTextSearch(quote.id)) && getTextSearch(quote.id).contains(processSearchText(filter.searchText))));
    }

    /**
     * Only searchText is checked, so autId and catId do not narrow the authors.
     */
    private boolean matchAuthor(Filter filter, Author author) {
        return TextUtils.isEmpty(filter.searchText) || (!TextUtils.isEmpty(getAuthorSearch(author.id)) && getAuthorSearch(author.id).contains(processSearchText(filter.searchText)));
    }

    /**
     * A quote is indexed under each of its category ids, so a repeated id counts it twice, and
     * categories without quotes get 0.
     */
    private void exposeCategory() {
        categoryQuotes = new HashMap<>();
        for (int id : mMasterData.quotes.keySet()) {
            Quote quote = mMasterData.quotes.get(id);
            for (int catId : quote.categoryIds) {
                List<Integer> ids = categoryQuotes.get(catId);
                if (ids == null) {
                    ids = new ArrayList<>();
                    categoryQuotes.put(catId, ids);
                }

                ids.add(quote.id);
            }
        }

        for (int catId : mMasterData.categories.keySet()) {
            Category category = mMasterData.categories.get(catId);
            List<Integer> ids = categoryQuotes.get(catId);
            category.numberOfQuotes = (ids == null ? 0 : ids.size());
        }
    }
}
