/*
 * Dagger factory that exposes AppWidgetModule.providesAppWidgetService as a Factory. It holds the
 * module and one Provider per dependency, and on each get() it pulls the three dependencies and
 * passes them to the module method. The static create method and the constructor take the same
 * arguments.
 */
package net.welvetia.quotes.shared.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetStore;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

public final class AppWidgetModule_ProvidesAppWidgetServiceFactory implements Factory<IAppWidgetService> {
  private final AppWidgetModule module;
  private final Provider<IAppWidgetStore> storeProvider;
  private final Provider<IQuoteFavoriteService> favoriteServiceProvider;
  private final Provider<IMasterDataService> masterDataServiceProvider;

  public AppWidgetModule_ProvidesAppWidgetServiceFactory(
      AppWidgetModule module,
      Provider<IAppWidgetStore> storeProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert favoriteServiceProvider != null;
    this.favoriteServiceProvider = favoriteServiceProvider;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
  }

  @Override
  public IAppWidgetService get() {  
    // Nothing is cached, so every call asks each provider again and returns whatever the module
    // builds. A null result throws NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providesAppWidgetService(storeProvider.get(), favoriteServiceProvider.get(), masterDataServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppWidgetService> create(
      AppWidgetModule module,
      Provider<IAppWidgetStore> storeProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider) {  
    // Equivalent to calling the constructor directly; it exists so callers can obtain the factory
    // through its Factory type.
    return new AppWidgetModule_ProvidesAppWidgetServiceFactory(module, storeProvider, favoriteServiceProvider, masterDataServiceProvider);
  }
}
