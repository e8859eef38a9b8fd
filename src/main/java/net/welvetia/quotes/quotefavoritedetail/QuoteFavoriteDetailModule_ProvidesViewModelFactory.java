/*
 * Adapts the module's view model method to the Provider interface. It holds the module and one
 * provider per service, and get() resolves each service and then calls the module. get() itself
 * creates a new view model on every call, and the component wraps it in a scoped provider to keep
 * only one.
 */
package net.welvetia.quotes.quotefavoritedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritedetail.models.IQuoteFavoriteDetailViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class QuoteFavoriteDetailModule_ProvidesViewModelFactory implements Factory<IQuoteFavoriteDetailViewModel> {
  /**
   * All six references are set once in the constructor and never reassigned.
   */
  private final QuoteFavoriteDetailModule module;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider;
  private final Provider<IReportMistakeService> reportMistakeServiceProvider;
  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;

  public QuoteFavoriteDetailModule_ProvidesViewModelFactory(
          QuoteFavoriteDetailModule module,
          Provider<IMasterDataService> masterDataServiceProvider,
          Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
          Provider<IReportMistakeService> reportMistakeServiceProvider,
          Provider<IDrawerMenuService> drawerMenuServiceProvider,
          Provider<ILocalizationService> localizationServiceProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert quoteFavoriteServiceProvider != null;
    this.quoteFavoriteServiceProvider = quoteFavoriteServiceProvider;
    assert reportMistakeServiceProvider != null;
    this.reportMistakeServiceProvider = reportMistakeServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public IQuoteFavoriteDetailViewModel get() {
    // Services are fetched in parameter order, master data first and localization last, each
    // through its own get(). A null view model from the module triggers a NullPointerException
    // carrying the @Provides message.
    return Preconditions.checkNotNull(
        module.providesViewModel(
          masterDataServiceProvider.get(),
          quoteFavoriteServiceProvider.get(),
          reportMistakeServiceProvider.get(),
          drawerMenuServiceProvider.get(),
          localizationServiceProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor but typed as Factory; the component's initialize uses this form.
   */
  public static Factory<IQuoteFavoriteDetailViewModel> create(
      QuoteFavoriteDetailModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IReportMistakeService> reportMistakeServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {
    return new QuoteFavoriteDetailModule_ProvidesViewModelFactory(
        module, masterDataServiceProvider, quoteFavoriteServiceProvider, reportMistakeServiceProvider, drawerMenuServiceProvider, localizationServiceProvider);
  }
}
