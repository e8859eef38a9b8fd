/*
 * Dagger module that builds the app widget store and service. The store wraps the shared data
 * store service, and the service combines that store with the favourite and master data services.
 * Each method builds a new instance on every call.
 */
package net.welvetia.quotes.shared.appwidget;

import dagger.Module;
import dagger.Provides;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.appwidget.services.AppWidgetService;
import net.welvetia.quotes.shared.appwidget.services.AppWidgetStore;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetStore;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

@Module
public class AppWidgetModule {

    @Provides
    public IAppWidgetService providesAppWidgetService(IAppWidgetStore store, IQuoteFavoriteService favoriteService, IMasterDataService masterDataService) {
        // The arguments are reordered here to match the AppWidgetService constructor, which takes
        // master data first and the store last.
        return new AppWidgetService(masterDataService, favoriteService, store);
    }

    @Provides
    public IAppWidgetStore providesStore(IDataStoreService storeService) {
        return new AppWidgetStore(storeService);
    }
}
