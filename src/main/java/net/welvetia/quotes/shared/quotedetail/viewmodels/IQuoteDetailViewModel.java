/*
 * Quote view model that also reports whether the quote is a favorite.
 */
package net.welvetia.quotes.shared.quotedetail.viewmodels;

import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;

public interface IQuoteDetailViewModel extends IQuoteViewModel {
    boolean isFavorite();
}
