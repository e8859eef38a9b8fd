/*
 * Sets the contract between the quote list screen and its data. It covers item access by position,
 * a filter that can be serialized to JSON, search text input, loading state, localized texts and
 * an observable that emits the new result count when results change. It also takes in the
 * subscription, drawer-menu and language-selection contracts.
 */
package net.welvetia.quotes.quotefilterlist.viewmodels;

import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.viewmodels.ILanguageSelectionViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface IQuoteListViewModel extends ISubscriptionViewModel, IDrawerMenu, ILanguageSelectionViewModel {

    int STATUS_UNKNOWN = 0;
    int STATUS_LOADING = 1;
    int STATUS_LOADED = 2;
    int STATUS_FAILURE = 3;

    /**
     * jsonFilter and filter(String) form a round trip. ListActivity sends jsonFilter() to the
     * detail screen and feeds a received JSON filter into filter(String).
     */
    String jsonFilter();
    Filter getFilter();

    int getCount();
    int getItemType(int position);
    IQuoteListItemViewModel getItem(int position);
    String textOfActionBar();

    /**
     * ListActivity uses this, together with hasItem, to choose between the loading and empty
     * panels.
     */
    boolean isLoading();

    boolean hasItem();

    void toggleFavorite(Quote item);

    /**
     * In QuoteListViewModel this emits the number of ids after each completed filter run.
     */
    Observable<Integer> onDataSetChanged();

    void setSearchText(String searchText);

    String getHintOfSearchBox();

    String getTextOfNoResultsMessage();
    String getTextOfNoResultsTitle();

    String getTextOfLoadingMessage();

    void filter(String jsonFilter);
}
