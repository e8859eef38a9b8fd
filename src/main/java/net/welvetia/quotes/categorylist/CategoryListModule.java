/*
 * Supplies the category list view model from the master data, localization and drawer menu
 * services and Gson.
 */
package net.welvetia.quotes.categorylist;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.categorylist.models.CategoryListViewModel;
import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

@Module
public class CategoryListModule
{
    /**
     * Activity scope makes the component hand out one view model instance for its lifetime rather
     * than a new one per request.
     */
    @ActivityScope
    @Provides
    ICategoryListViewModel providesViewModel(IMasterDataService masterDataService,
        ILocalizationService localizationService, IDrawerMenuService drawerMenuService, Gson gson)
    {
        return new CategoryListViewModel(masterDataService, localizationService, drawerMenuService, gson);
    }
}
