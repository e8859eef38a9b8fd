/*
 * Tells the injection framework how to build the favorite list view model from five services
 * supplied by the app-level component. Being @ActivityScope, the result is cached per component,
 * so the constructor runs once per component instance.
 */
package net.welvetia.quotes.quotefavoritelist;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.quotefavoritelist.viewmodels.QuoteFavoriteListViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;

@dagger.Module
public class QuoteFavoriteListModule {

    @Provides
    @ActivityScope
    public IQuoteFavoriteListViewModel providesViewModel(IMasterDataService masterDataService, IQuoteFavoriteService quoteFavoriteService, IViewedDataService viewedDataService, IDrawerMenuService drawerMenuService, ILocalizationService localizationService) {
        return new QuoteFavoriteListViewModel(masterDataService, quoteFavoriteService, viewedDataService, drawerMenuService, localizationService);
    }

}
