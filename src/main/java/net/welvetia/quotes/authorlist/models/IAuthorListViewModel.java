/*
 * Contract for the author list screen. It combines list access by position, the search filter and
 * its JSON form for saving and restoring, the loading state, localized texts for the search box,
 * action bar and empty result, and a stream of data-change events that carries the new item count.
 */
package net.welvetia.quotes.authorlist.models;

import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.IAuthorViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.viewmodels.ILanguageSelectionViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface IAuthorListViewModel extends ISubscriptionViewModel, IDrawerMenu, ILanguageSelectionViewModel
{
    int getCount();

    Filter getFilter();

    String getHintOfSearchBox();

    boolean isLoading();

    void setSearchText(String searchText);

    IAuthorViewModel getItem(int position);

    String textOfActionBar();

    /**
     * Replaces the current filter from its JSON form, as produced by jsonFilter.
     */
    void filter(String jsonFilter);

    String jsonFilter();

    boolean hasItem();

    /**
     * Emits the new item count after each completed search.
     */
    Observable<Integer> onDataSetChanged();

    String textOfNoResultMessage();

    String textOfNoResultTitle();
}
