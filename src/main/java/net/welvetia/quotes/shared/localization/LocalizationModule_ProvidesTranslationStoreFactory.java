/*
 * Dagger factory for ITranslationStore: each get() requests an IDataStoreService from its provider
 * and hands it to the module's providesTranslationStore, producing a new TranslationStore per call
 * unless the caller caches it.
 */
package net.welvetia.quotes.shared.localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.services.ITranslationStore;

public final class LocalizationModule_ProvidesTranslationStoreFactory implements Factory<ITranslationStore> {
  private final LocalizationModule module;
  private final Provider<IDataStoreService> storeServiceProvider;

  public LocalizationModule_ProvidesTranslationStoreFactory(LocalizationModule module, Provider<IDataStoreService> storeServiceProvider) {  
    // These null checks are assertions only, so with assertions disabled nulls are accepted here.
    assert module != null;
    this.module = module;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public ITranslationStore get() {  
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.providesTranslationStore(storeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITranslationStore> create(LocalizationModule module, Provider<IDataStoreService> storeServiceProvider) {  
    return new LocalizationModule_ProvidesTranslationStoreFactory(module, storeServiceProvider);
  }
}
