/*
 * Dagger factory that builds the localization store on demand: each get() fetches the current
 * IDataStoreService from its provider and calls the module again, with no caching here.
 */
package net.welvetia.quotes.shared.localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.services.ILocalizationStore;

/**
 * Supplies ILocalizationStore through the module's providesLocalizationStore.
 */
public final class LocalizationModule_ProvidesLocalizationStoreFactory implements Factory<ILocalizationStore> {
  private final LocalizationModule module;
  /**
   * Resolved lazily, because the data store is requested only inside get() and not at
   * construction.
   */
  private final Provider<IDataStoreService> dataStoreServiceProvider;

  public LocalizationModule_ProvidesLocalizationStoreFactory(LocalizationModule module, Provider<IDataStoreService> dataStoreServiceProvider) {  
    assert module != null;
    this.module = module;
    assert dataStoreServiceProvider != null;
    this.dataStoreServiceProvider = dataStoreServiceProvider;
  }

  @Override
  public ILocalizationStore get() {  
    // A null return from the module is rejected with a NullPointerException and never reaches
    // dependents.
    return Preconditions.checkNotNull(
        module.providesLocalizationStore(dataStoreServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ILocalizationStore> create(LocalizationModule module, Provider<IDataStoreService> dataStoreServiceProvider) {  
    return new LocalizationModule_ProvidesLocalizationStoreFactory(module, dataStoreServiceProvider);
  }
}
