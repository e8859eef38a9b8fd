/*
 * Supplies the favorites service and its backing store to a Dagger graph, both marked @Singleton.
 * The store wraps the data store service, and the service is built from that store plus the
 * statistic service, so within one graph both share a single store and its in-memory id list.
 */
package net.welvetia.quotes.shared.favorite;

import dagger.Provides;

import javax.inject.Singleton;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteStore;
import net.welvetia.quotes.shared.favorite.services.QuoteFavoriteService;
import net.welvetia.quotes.shared.favorite.services.QuoteFavoriteStore;
import net.welvetia.quotes.shared.services.IStatisticService;

@dagger.Module
public class FavoriteModule {

    @Provides @Singleton IQuoteFavoriteService providesFavoriteService(IStatisticService statisticService, IQuoteFavoriteStore store) {
        return new QuoteFavoriteService(statisticService, store);
    }

    /* ---- Store ---- */
    @Provides @Singleton IQuoteFavoriteStore providesStore(IDataStoreService storeService) {
        return new QuoteFavoriteStore(storeService);
    }
}
