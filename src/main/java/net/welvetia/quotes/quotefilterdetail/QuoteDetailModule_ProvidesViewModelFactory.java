/*
 * Turns QuoteDetailModule.providesViewModel into a Factory. It keeps the module and five
 * providers, and on each get() it pulls a value from every provider and asks the module for a view
 * model. It keeps nothing between calls, so a single view model per component comes only from
 * wrapping this factory in ScopedProvider. create() is a static wrapper around the constructor.
 */
package net.welvetia.quotes.quotefilterdetail;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;

public final class QuoteDetailModule_ProvidesViewModelFactory implements Factory<IDetailViewModel> {
  private final QuoteDetailModule module;

  private final Provider<IMasterDataService> masterDataServiceProvider;

  private final Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider;

  private final Provider<IReportMistakeService> reportMistakeServiceProvider;

  private final Provider<ILocalizationService> localizationServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled. Without them, a null
   * provider shows up later as a NullPointerException inside get().
   */
  public QuoteDetailModule_ProvidesViewModelFactory(
      QuoteDetailModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IReportMistakeService> reportMistakeServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert quoteFavoriteServiceProvider != null;
    this.quoteFavoriteServiceProvider = quoteFavoriteServiceProvider;
    assert reportMistakeServiceProvider != null;
    this.reportMistakeServiceProvider = reportMistakeServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The providers are called in the order master data, favorite, report mistake, localization,
   * Gson, which matches the module method's parameters. A null result from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public IDetailViewModel get() {
    return Preconditions.checkNotNull(
        module.providesViewModel(
            masterDataServiceProvider.get(),
            quoteFavoriteServiceProvider.get(),
            reportMistakeServiceProvider.get(),
            localizationServiceProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface rather than the concrete type; the component passes that
   * straight to ScopedProvider.create.
   */
  public static Factory<IDetailViewModel> create(
      QuoteDetailModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IReportMistakeService> reportMistakeServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<Gson> gsonProvider) {
    return new QuoteDetailModule_ProvidesViewModelFactory(
        module,
        masterDataServiceProvider,
        quoteFavoriteServiceProvider,
        reportMistakeServiceProvider,
        localizationServiceProvider,
        gsonProvider);
  }
}
