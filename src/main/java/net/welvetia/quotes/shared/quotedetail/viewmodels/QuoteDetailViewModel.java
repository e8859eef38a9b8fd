/*
 * Wraps a quote, its author and its categories for the detail screen, and reads the favorite flag
 * from the favorite service. from() builds an instance from master data by quote id.
 */
package net.welvetia.quotes.shared.quotedetail.viewmodels;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Category;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.QuoteViewModel;

public class QuoteDetailViewModel extends QuoteViewModel implements IQuoteDetailViewModel {
    private final IQuoteFavoriteService mFavoriteService;

    public QuoteDetailViewModel(@NonNull Quote quote, @NonNull Author author, @NonNull List<Category> categories, IQuoteFavoriteService favoriteService) {
        super(quote, author, categories);

        mFavoriteService = favoriteService;
    }

    /**
     * Asks the service on every call, so the flag follows toggles made elsewhere without
     * rebuilding the view model.
     */
    @Override
    public boolean isFavorite() {
        return mFavoriteService.isFavorite(getId());
    }



    /**
     * Returns null when either the quote or its author is missing. The categories are passed on as
     * returned, without a check.
     */
    @Nullable
    public static QuoteDetailViewModel from(int id, IMasterDataService masterDataService, IQuoteFavoriteService favoriteService) {
        Quote quote = masterDataService.getQuote(id);
        Author author = masterDataService.getAuthorOfQuote(id);
        List<Category> categories = masterDataService.getCategoriesOfQuote(id);

        return quote == null || author == null
            ? null
            : new QuoteDetailViewModel(quote, author, categories, favoriteService);
    }
}
