/*
 * Dagger factory that supplies ITranslationService by having the module combine the API service
 * with the translation store. Both dependencies are fetched from their providers on every get(),
 * so this class holds no instance of its own and any reuse must come from outside it.
 */
package net.welvetia.quotes.shared.localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ITranslationApiService;
import net.welvetia.apps.localization.services.ITranslationService;
import net.welvetia.apps.localization.services.ITranslationStore;

public final class LocalizationModule_ProvidesTranslationServiceFactory implements Factory<ITranslationService> {
  private final LocalizationModule module;
  private final Provider<ITranslationApiService> apiServiceProvider;
  private final Provider<ITranslationStore> translationStoreProvider;

  public LocalizationModule_ProvidesTranslationServiceFactory(LocalizationModule module, Provider<ITranslationApiService> apiServiceProvider, Provider<ITranslationStore> translationStoreProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert translationStoreProvider != null;
    this.translationStoreProvider = translationStoreProvider;
  }

  @Override
  public ITranslationService get() {  
    // The API service is obtained before the store, matching the module's parameter order, and a
    // null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesTranslationService(apiServiceProvider.get(), translationStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor that returns the factory typed as
   * Factory<ITranslationService>.
   */
  public static Factory<ITranslationService> create(LocalizationModule module, Provider<ITranslationApiService> apiServiceProvider, Provider<ITranslationStore> translationStoreProvider) {  
    return new LocalizationModule_ProvidesTranslationServiceFactory(module, apiServiceProvider, translationStoreProvider);
  }
}
