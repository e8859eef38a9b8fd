/*
 * Dagger factory for the module's view model binding. Each get() pulls current services from the
 * three providers and passes them to the module method. A null result is rejected with
 * Preconditions.checkNotNull, which throws. The factory caches nothing itself; the component wraps
 * it in a ScopedProvider, which keeps the first instance.
 */
package net.welvetia.quotes.appwidgetconfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

public final class AppWidgetConfigurationModule_ProvidesViewModelFactory implements Factory<IAppWidgetConfigurationViewModel> {
  private final AppWidgetConfigurationModule module;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<IAppWidgetService> appWidgetServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;

  public AppWidgetConfigurationModule_ProvidesViewModelFactory(AppWidgetConfigurationModule module, Provider<IMasterDataService> masterDataServiceProvider, Provider<IAppWidgetService> appWidgetServiceProvider, Provider<ILocalizationService> localizationServiceProvider) {  
    // These assert statements run only when JVM assertions are enabled. Otherwise a null argument
    // is accepted here and fails only when get() dereferences it.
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
  public IAppWidgetConfigurationViewModel get() {  
    // Provider order matters: the three get() calls supply the module method's parameters in its
    // declared order.
    return Preconditions.checkNotNull(
        module.providesViewModel(masterDataServiceProvider.get(), appWidgetServiceProvider.get(), localizationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the entry point the component uses and is equivalent to calling the constructor
   * directly.
   */
  public static Factory<IAppWidgetConfigurationViewModel> create(AppWidgetConfigurationModule module, Provider<IMasterDataService> masterDataServiceProvider, Provider<IAppWidgetService> appWidgetServiceProvider, Provider<ILocalizationService> localizationServiceProvider) {  
    return new AppWidgetConfigurationModule_ProvidesViewModelFactory(module, masterDataServiceProvider, appWidgetServiceProvider, localizationServiceProvider);
  }
}
