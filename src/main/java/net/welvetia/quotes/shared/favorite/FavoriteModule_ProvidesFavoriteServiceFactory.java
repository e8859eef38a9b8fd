/*
 * Adapts FavoriteModule.providesFavoriteService to Dagger's Factory interface. It keeps the module
 * and a Provider for each dependency, pulls both dependencies on every get(), passes them to the
 * module method and rejects a null result.
 */
package net.welvetia.quotes.shared.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteStore;
import net.welvetia.quotes.shared.services.IStatisticService;

public final class FavoriteModule_ProvidesFavoriteServiceFactory implements Factory<IQuoteFavoriteService> {
  private final FavoriteModule module;
  private final Provider<IStatisticService> statisticServiceProvider;
  private final Provider<IQuoteFavoriteStore> favoriteStoreProvider;

  public FavoriteModule_ProvidesFavoriteServiceFactory(
      FavoriteModule module,
      Provider<IStatisticService> statisticServiceProvider,
      Provider<IQuoteFavoriteStore> favoriteStoreProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is kept and
    // fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert statisticServiceProvider != null;
    this.statisticServiceProvider = statisticServiceProvider;
    assert favoriteStoreProvider != null;
    this.favoriteStoreProvider = favoriteStoreProvider;
  }

  @Override
  public IQuoteFavoriteService get() {  
    return Preconditions.checkNotNull(
      module.providesFavoriteService(statisticServiceProvider.get(), favoriteStoreProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQuoteFavoriteService> create(
      FavoriteModule module,
      Provider<IStatisticService> statisticServiceProvider,
      Provider<IQuoteFavoriteStore> favoriteStoreProvider) {  
    return new FavoriteModule_ProvidesFavoriteServiceFactory(module, statisticServiceProvider, favoriteStoreProvider);
  }
}
