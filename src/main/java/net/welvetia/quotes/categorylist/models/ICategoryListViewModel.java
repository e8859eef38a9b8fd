/*
 * Contract used by the category list screen and its adapter: the item count, a category view model
 * for each position, the action bar title, a data-change stream, and a filter read and written as
 * JSON text.
 */
package net.welvetia.quotes.categorylist.models;

import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.viewmodels.ILanguageSelectionViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface ICategoryListViewModel extends ISubscriptionViewModel, IDrawerMenu, ILanguageSelectionViewModel
{
    String textOfActionBar();
    int getCount();
    ICategoryViewModel getItem(int position);
    Observable<Integer> onDataChanged();

    void filter(String jsonFilter);
    String jsonFilter();
}
