/*
 * Factory for the statistic service: each get resolves Gson and the data store from their
 * providers, calls AppModule.providesStatisticService, and rejects a null result. This class keeps
 * nothing between calls, so sharing one instance depends on the binding's scope.
 */
package net.welvetia.quotes.shared.services;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;

public final class AppModule_ProvidesStatisticServiceFactory implements Factory<IStatisticService> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDataStoreService> storeServiceProvider;

  public AppModule_ProvidesStatisticServiceFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<IDataStoreService> storeServiceProvider) {  
    // These asserts run only with JVM assertions enabled; otherwise a null provider surfaces as
    // NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public IStatisticService get() {  
    // Gson is resolved before the store, matching the module method's parameter order; a null
    // return raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesStatisticService(gsonProvider.get(), storeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStatisticService> create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<IDataStoreService> storeServiceProvider) {  
    return new AppModule_ProvidesStatisticServiceFactory(module, gsonProvider, storeServiceProvider);
  }
}
