/*
 * Produces an IQuoteListViewModel by taking a master data service, a favorite service, a
 * localization service, a viewed data service, a drawer menu service and Gson from their providers
 * and passing them to QuoteListModule.providesViewModel. The providers are stored at construction
 * and read only inside get, so each get asks every provider again and receives whatever instance
 * it hands out at that moment. The factory caches nothing itself; DaggerQuoteListComponent wraps
 * it in a ScopedProvider to keep one instance.
 */
package net.welvetia.quotes.quotefilterlist;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;

public final class QuoteListModule_ProvidesViewModelFactory
    implements Factory<IQuoteListViewModel> {
  private final QuoteListModule module;

  private final Provider<IMasterDataService> masterDataServiceProvider;

  private final Provider<IQuoteFavoriteService> favoriteServiceProvider;

  private final Provider<ILocalizationService> localizationServiceProvider;

  private final Provider<IViewedDataService> viewedDataServiceProvider;

  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;

  private final Provider<Gson> gsonProvider;

  public QuoteListModule_ProvidesViewModelFactory(
      QuoteListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<IViewedDataService> viewedDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // unchecked and fail only when get is called.
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert favoriteServiceProvider != null;
    this.favoriteServiceProvider = favoriteServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
    assert viewedDataServiceProvider != null;
    this.viewedDataServiceProvider = viewedDataServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IQuoteListViewModel get() {
    // The six arguments are fetched in the module method's parameter order on every call, and a
    // null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesViewModel(
            masterDataServiceProvider.get(),
            favoriteServiceProvider.get(),
            localizationServiceProvider.get(),
            viewedDataServiceProvider.get(),
            drawerMenuServiceProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that DaggerQuoteListComponent calls; it only forwards its arguments
   * unchanged to the constructor.
   */
  public static Factory<IQuoteListViewModel> create(
      QuoteListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> favoriteServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<IViewedDataService> viewedDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<Gson> gsonProvider) {
    return new QuoteListModule_ProvidesViewModelFactory(
        module,
        masterDataServiceProvider,
        favoriteServiceProvider,
        localizationServiceProvider,
        viewedDataServiceProvider,
        drawerMenuServiceProvider,
        gsonProvider);
  }
}
