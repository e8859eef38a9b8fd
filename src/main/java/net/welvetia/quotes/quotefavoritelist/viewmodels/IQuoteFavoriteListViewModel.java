/*
 * Contract the favorites list screen uses to read its rows, localized texts and count, and to run
 * an undoable delete: one quote is marked pending, then either cancelled or processed.
 */
package net.welvetia.quotes.quotefavoritelist.viewmodels;

import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

public interface IQuoteFavoriteListViewModel extends ISubscriptionViewModel {
    IQuoteListItemViewModel getItem(int position);
    String textOfActionBar();
    Quote getPendingToDeleteObject();
    void setPendingToDeleteObject(Quote favorite);
    boolean cancelPendingObject();
    boolean processPendingObject();
    String textOfUndoButton();
    String textOfDeleteMessage();
    int getCount();
    String getTextOfNoFavoritesTitle();
    String getTextOfNoFavoritesMessage();
}
