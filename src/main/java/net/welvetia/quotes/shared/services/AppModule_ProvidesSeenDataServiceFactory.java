/*
 * Factory for IViewedDataService that calls AppModule.providesSeenDataService with the data store
 * resolved from its provider on each get. It rejects a null result and keeps no instance between
 * calls.
 */
package net.welvetia.quotes.shared.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;

public final class AppModule_ProvidesSeenDataServiceFactory implements Factory<IViewedDataService> {
  private final AppModule module;

  private final Provider<IDataStoreService> storeServiceProvider;

  public AppModule_ProvidesSeenDataServiceFactory(
      AppModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    // Checked only when assertions are enabled; a null argument otherwise fails later, in get.
    assert module != null;
    this.module = module;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public IViewedDataService get() {  
    // The store is resolved at call time; a null from the module method raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSeenDataService(storeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IViewedDataService> create(
      AppModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    return new AppModule_ProvidesSeenDataServiceFactory(module, storeServiceProvider);
  }
}
