/*
 * Adapts QuoteFavoriteListModule.providesViewModel to the Factory interface, so the component can
 * treat it as a provider. It stores the module and five service providers. Each get() resolves
 * every provider and calls the module with the results, giving a new view model per call. Caching
 * is left to the ScopedProvider that wraps this factory in the component.
 */
package net.welvetia.quotes.quotefavoritelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;

public final class QuoteFavoriteListModule_ProvidesViewModelFactory
    implements Factory<IQuoteFavoriteListViewModel> {
  /**
   * Module instance whose providesViewModel method does the actual construction.
   */
  private final QuoteFavoriteListModule module;

  private final Provider<IMasterDataService> masterDataServiceProvider;

  private final Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider;

  private final Provider<IViewedDataService> viewedDataServiceProvider;

  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;

  private final Provider<ILocalizationService> localizationServiceProvider;

  public QuoteFavoriteListModule_ProvidesViewModelFactory(
      QuoteFavoriteListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IViewedDataService> viewedDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {
    // These asserts only fire when JVM assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert quoteFavoriteServiceProvider != null;
    this.quoteFavoriteServiceProvider = quoteFavoriteServiceProvider;
    assert viewedDataServiceProvider != null;
    this.viewedDataServiceProvider = viewedDataServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public IQuoteFavoriteListViewModel get() {
    // The providers are resolved in argument order, so a failing service lookup stops construction
    // before later services are fetched. A null result from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesViewModel(
            masterDataServiceProvider.get(),
            quoteFavoriteServiceProvider.get(),
            viewedDataServiceProvider.get(),
            drawerMenuServiceProvider.get(),
            localizationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the generated component; it returns the interface type, so callers
   * depend only on Factory.
   */
  public static Factory<IQuoteFavoriteListViewModel> create(
      QuoteFavoriteListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IViewedDataService> viewedDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {
    return new QuoteFavoriteListModule_ProvidesViewModelFactory(
        module,
        masterDataServiceProvider,
        quoteFavoriteServiceProvider,
        viewedDataServiceProvider,
        drawerMenuServiceProvider,
        localizationServiceProvider);
  }
}
