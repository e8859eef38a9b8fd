/*
 * Adapts AppWidgetDetailModule.providesViewModel to the Factory interface so the component can
 * request the view model on demand. The constructor stores the module and one provider per
 * service. Each get() resolves all six providers and passes their results to the module method.
 * The factory itself caches nothing; DaggerAppWidgetDetailComponent wraps it in a ScopedProvider
 * for that.
 */
package net.welvetia.quotes.appwidgetdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetdetail.models.IAppWidgetDetailViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class AppWidgetDetailModule_ProvidesViewModelFactory implements Factory<IAppWidgetDetailViewModel> {
  /**
   * Module whose providesViewModel builds the result, held so get() can call it.
   */
  private final AppWidgetDetailModule module;
  /**
   * Providers for each service argument, resolved afresh on every get() rather than once at
   * construction.
   */
  private final Provider<IAppWidgetService> appWidgetServiceProvider;
  private final Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private final Provider<IReportMistakeService> reportMistakeServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;

  public AppWidgetDetailModule_ProvidesViewModelFactory(
      AppWidgetDetailModule module,
      Provider<IAppWidgetService> appWidgetServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<IReportMistakeService> reportMistakeServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later at get().
    assert module != null;
    this.module = module;
    assert appWidgetServiceProvider != null;
    this.appWidgetServiceProvider = appWidgetServiceProvider;
    assert quoteFavoriteServiceProvider != null;
    this.quoteFavoriteServiceProvider = quoteFavoriteServiceProvider;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert reportMistakeServiceProvider != null;
    this.reportMistakeServiceProvider = reportMistakeServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override 
  public IAppWidgetDetailViewModel get() {  
    // The provider results follow the module's parameter order, drawer menu before report mistake,
    // which the module then reorders for the view model constructor.
    IAppWidgetDetailViewModel provided = module.providesViewModel(appWidgetServiceProvider.get(), quoteFavoriteServiceProvider.get(), masterDataServiceProvider.get(), drawerMenuServiceProvider.get(), reportMistakeServiceProvider.get(), localizationServiceProvider.get());
    // A null from the module would break the non-null contract for every later consumer, so it
    // fails here rather than at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point the component uses instead of calling the constructor directly; it returns
   * a fresh, uncached factory.
   */
  public static Factory<IAppWidgetDetailViewModel> create(
      AppWidgetDetailModule module,
      Provider<IAppWidgetService> appWidgetServiceProvider,
      Provider<IQuoteFavoriteService> quoteFavoriteServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<IReportMistakeService> reportMistakeServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {  
    return new AppWidgetDetailModule_ProvidesViewModelFactory(module, appWidgetServiceProvider, quoteFavoriteServiceProvider, masterDataServiceProvider, drawerMenuServiceProvider, reportMistakeServiceProvider, localizationServiceProvider);
  }

}
