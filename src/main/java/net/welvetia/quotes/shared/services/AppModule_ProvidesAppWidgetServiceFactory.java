/*
 * Factory for the app-widget service: each get pulls the master-data, favorite and data-store
 * services from their providers and passes them to AppModule.providesAppWidgetService. A null
 * result is rejected. The instance is stored only by whatever scoping wraps this factory, because
 * the class keeps nothing between calls.
 */
package net.welvetia.quotes.shared.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

public final class AppModule_ProvidesAppWidgetServiceFactory implements Factory<IAppWidgetService> {
  private final AppModule module;

  /**
   * Held as providers so each dependency is resolved when get runs, which lets the factory be
   * built before its dependencies exist.
   */
  private final Provider<IMasterDataService> masterDataServiceProvider;

  private final Provider<IQuoteFavoriteService> favoriteServiceProvider;

  private final Provider<IDataStoreService> storeServiceProvider;

  public AppModule_ProvidesAppWidgetServiceFactory(
      AppModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<IDataStoreService> storeServiceProvider) {  
    // Checked only when assertions are enabled; without them a null provider fails with
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert favoriteServiceProvider != null;
    this.favoriteServiceProvider = favoriteServiceProvider;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public IAppWidgetService get() {  
    // Providers are called in parameter order: master data, favorites, then store. A null from the
    // module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesAppWidgetService(masterDataServiceProvider.get(), favoriteServiceProvider.get(), storeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to the constructor, taking the same arguments in the same order.
   */
  public static Factory<IAppWidgetService> create(
      AppModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<IDataStoreService> storeServiceProvider) {  
    return new AppModule_ProvidesAppWidgetServiceFactory(module, masterDataServiceProvider, favoriteServiceProvider, storeServiceProvider);
  }
}
