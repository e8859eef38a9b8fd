/*
 * Extends the quote contract with viewed and favourite state for list rows.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

public interface IQuoteListItemViewModel extends IQuoteViewModel {
    boolean isViewed();

    boolean isFavorite();

    void markAsViewed();
}
