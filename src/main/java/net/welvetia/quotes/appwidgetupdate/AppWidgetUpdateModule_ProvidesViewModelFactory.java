/*
 * Adapts AppWidgetUpdateModule.providesViewModel to the Factory interface: each get() pulls the
 * three services from their providers and passes them to the module. It keeps no cached result, so
 * the caller wraps it in a scoped provider when one shared instance is wanted. A null result from
 * the module becomes a NullPointerException at once instead of reaching an injected field.
 */
package net.welvetia.quotes.appwidgetupdate;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

public final class AppWidgetUpdateModule_ProvidesViewModelFactory implements Factory<IAppWidgetViewModel> {
  private final AppWidgetUpdateModule module;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<IAppWidgetService> appWidgetServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;

  public AppWidgetUpdateModule_ProvidesViewModelFactory(
      AppWidgetUpdateModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IAppWidgetService> appWidgetServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {
    // These assert checks run only when Java assertions are enabled; without them a null argument
    // is stored here and only fails once get() uses it.
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert appWidgetServiceProvider != null;
    this.appWidgetServiceProvider = appWidgetServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public IAppWidgetViewModel get() {
    IAppWidgetViewModel provided =
        module.providesViewModel(
            masterDataServiceProvider.get(),
            appWidgetServiceProvider.get(),
            localizationServiceProvider.get());
    // Enforces the non-null contract of the provides method, so a null view model fails here with
    // a clear message.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppWidgetViewModel> create(
      AppWidgetUpdateModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<IAppWidgetService> appWidgetServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider) {
    return new AppWidgetUpdateModule_ProvidesViewModelFactory(
        module, masterDataServiceProvider, appWidgetServiceProvider, localizationServiceProvider);
  }
}
