/*
 * Adapts FavoriteModule.providesStore to Dagger's Factory interface, taking the data store service
 * from its provider on each get() and rejecting a null result from the module.
 */
package net.welvetia.quotes.shared.favorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteStore;

public final class FavoriteModule_ProvidesStoreFactory implements Factory<IQuoteFavoriteStore> {
  private final FavoriteModule module;
  private final Provider<IDataStoreService> storeServiceProvider;

  public FavoriteModule_ProvidesStoreFactory(
      FavoriteModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    assert module != null;
    this.module = module;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public IQuoteFavoriteStore get() {  
    // Each call runs providesStore again, which creates a new QuoteFavoriteStore whose constructor
    // rereads the saved id list.
    return Preconditions.checkNotNull(
      module.providesStore(storeServiceProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQuoteFavoriteStore> create(
      FavoriteModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    return new FavoriteModule_ProvidesStoreFactory(module, storeServiceProvider);
  }
}
