/*
 * Builds a quote view model from a quote id by loading the quote, its author and its categories
 * from the master data service. It adds viewed and favourite flags on top. These flags are not
 * cached: each isViewed or isFavorite call asks its service again. markAsViewed writes straight
 * through to the viewed data service.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.IViewedDataService;

public class QuoteListItemViewModel extends QuoteViewModel implements IQuoteListItemViewModel {
    private final IQuoteFavoriteService mFavoriteService;
    private final IViewedDataService mViewedDataService;
    private final int mQuoteId;

    public QuoteListItemViewModel(int quoteId,
                                  IQuoteFavoriteService favoritesService,
                                  IMasterDataService masterDataService,
                                  IViewedDataService viewedDataService) {
        // Unlike QuoteViewModel.from, nothing here checks the lookups for null. The id must
        // therefore refer to an existing quote that has an author.
        super(masterDataService.getQuote(quoteId),
                masterDataService.getAuthorOfQuote(quoteId),
                masterDataService.getCategoriesOfQuote(quoteId));
        this.mFavoriteService = favoritesService;
        this.mViewedDataService = viewedDataService;
        this.mQuoteId = quoteId;
    }

    @Override
    public boolean isViewed() {
        return mViewedDataService.isViewed(mQuoteId);
    }

    @Override
    public boolean isFavorite() {
        // The favourite check uses the id of the loaded quote, while the viewed flags use the id
        // passed to the constructor.
        return mFavoriteService.isFavorite(getId());
    }

    @Override
    public void markAsViewed() {
        mViewedDataService.markAsViewed(mQuoteId);
    }

}
