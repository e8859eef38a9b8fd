/*
 * Backs the quote detail screen with the ids of every quote that matches one filter. The
 * constructor parses the filter JSON into a Filter with Gson. It then asks the master data service
 * for the matching ids and waits synchronously for the answer, so the list stays fixed for the
 * life of the object. getCount and getItem index that list, and getItem builds a new per-quote
 * view model on each request.
 */
package net.welvetia.quotes.quotefilterdetail.models;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.viewmodels.DetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IQuoteDetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.QuoteDetailViewModel;

public class QuoteFilterDetailViewModel extends DetailViewModel implements IDetailViewModel {

    // Fields

    private final IMasterDataService mMasterDataService;
    private final IQuoteFavoriteService mFavoriteService;
    private final Filter mFilter;
    /**
     * Matching quote ids in the order the service emitted them; position n in getItem maps to
     * index n.
     */
    private final List<Integer> mQuoteIds;

    // Constructors

    public QuoteFilterDetailViewModel(String filter,
                                      IQuoteFavoriteService favoriteService,
                                      IMasterDataService masterDataService,
                                      IReportMistakeService reportMistakeService,
                                      ILocalizationService localizationService,
                                      Gson gson) {
        super(favoriteService, reportMistakeService, localizationService);
        mMasterDataService = masterDataService;
        mFavoriteService = favoriteService;
        mFilter = gson.fromJson(filter, Filter.class);
        // toBlocking holds the calling thread until the observable emits. The first emitted list
        // is kept, and if the observable completes without emitting, an empty list is used, so
        // getCount returns 0 instead of failing.
        mQuoteIds = masterDataService.findQuotes(mFilter)
                .toBlocking()
                .firstOrDefault(new ArrayList<Integer>());
    }

    // Functions

    @Override
    public int getCount() {
        return mQuoteIds.size();
    }

    @Override
    public IQuoteDetailViewModel getItem(int position) {
        // A new view model is made on every call and not cached; a position outside
        // 0..getCount()-1 throws IndexOutOfBoundsException from List.get.
        return QuoteDetailViewModel.from(mQuoteIds.get(position), mMasterDataService, mFavoriteService);
    }
}
