/*
 * Dagger factory that turns the module's providesLocalizationService method into a Provider. Every
 * get() call asks both upstream providers for their instances and calls the module again, so
 * nothing is cached in this class and any reuse of instances comes from outside it.
 */
package net.welvetia.quotes.shared.localization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.apps.localization.services.ILocalizationStore;
import net.welvetia.apps.localization.services.ITranslationService;

public final class LocalizationModule_ProvidesLocalizationServiceFactory implements Factory<ILocalizationService> {
  private final LocalizationModule module;
  private final Provider<ITranslationService> translationServiceProvider;
  private final Provider<ILocalizationStore> localizationStoreProvider;

  public LocalizationModule_ProvidesLocalizationServiceFactory(LocalizationModule module, Provider<ITranslationService> translationServiceProvider, Provider<ILocalizationStore> localizationStoreProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert translationServiceProvider != null;
    this.translationServiceProvider = translationServiceProvider;
    assert localizationStoreProvider != null;
    this.localizationStoreProvider = localizationStoreProvider;
  }

  @Override
  public ILocalizationService get() {  
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.providesLocalizationService(translationServiceProvider.get(), localizationStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocalizationService> create(LocalizationModule module, Provider<ITranslationService> translationServiceProvider, Provider<ILocalizationStore> localizationStoreProvider) {  
    return new LocalizationModule_ProvidesLocalizationServiceFactory(module, translationServiceProvider, localizationStoreProvider);
  }
}
