/*
 * Implements AppWidgetConfigurationComponent. The builder requires an AppComponent and creates a
 * default module when none is given, then the constructor wires every provider once in initialize.
 * Three anonymous factories forward each request to AppComponent. The view model factory is
 * wrapped in a ScopedProvider, so the first get() creates the view model and later calls reuse it
 * for this component's lifetime. The members injector is built on that scoped provider, and
 * inject() simply delegates to it.
 */
package net.welvetia.quotes.appwidgetconfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.appwidgetconfiguration.views.AppWidgetConfigurationActivity;
import net.welvetia.quotes.appwidgetconfiguration.views.AppWidgetConfigurationActivity_MembersInjector;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.AppComponent;

public final class DaggerAppWidgetConfigurationComponent implements AppWidgetConfigurationComponent {
  private Provider<IMasterDataService> masterDataServiceProvider;
  private Provider<IAppWidgetService> appWidgetServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  private Provider<IAppWidgetConfigurationViewModel> providesViewModelProvider;
  private MembersInjector<AppWidgetConfigurationActivity> appWidgetConfigurationActivityMembersInjector;

  private DaggerAppWidgetConfigurationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.masterDataServiceProvider = new Factory<IMasterDataService>() {
      // Copies the AppComponent reference when the factory is built, so the builder is not
      // consulted again after initialize.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public IMasterDataService get() {  
        // A null from AppComponent throws at this call rather than being passed on to the view
        // model.
        return Preconditions.checkNotNull(
            appComponent.masterDataService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appWidgetServiceProvider = new Factory<IAppWidgetService>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public IAppWidgetService get() {  
        return Preconditions.checkNotNull(
            appComponent.appWidgetService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localizationServiceProvider = new Factory<ILocalizationService>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ILocalizationService get() {  
        return Preconditions.checkNotNull(
            appComponent.localizationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must run after the three service providers are assigned, because they are passed in here.
    // ScopedProvider caches the first view model it produces.
    this.providesViewModelProvider = ScopedProvider.create(AppWidgetConfigurationModule_ProvidesViewModelFactory.create(builder.appWidgetConfigurationModule, masterDataServiceProvider, appWidgetServiceProvider, localizationServiceProvider));
    // Built last because it needs the scoped view model provider created on the line above.
    this.appWidgetConfigurationActivityMembersInjector = AppWidgetConfigurationActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(AppWidgetConfigurationActivity appWidgetConfigurationActivity) {  
    appWidgetConfigurationActivityMembersInjector.injectMembers(appWidgetConfigurationActivity);
  }

  public static final class Builder {
    private AppWidgetConfigurationModule appWidgetConfigurationModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public AppWidgetConfigurationComponent build() {  
      // A module needs no arguments, so a missing one is defaulted instead of being treated as an
      // error.
      if (appWidgetConfigurationModule == null) {
        this.appWidgetConfigurationModule = new AppWidgetConfigurationModule();
      }
      // AppComponent has no default, so build() fails with an IllegalStateException naming the
      // class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppWidgetConfigurationComponent(this);
    }
  
    public Builder appWidgetConfigurationModule(AppWidgetConfigurationModule appWidgetConfigurationModule) {  
      // A null module is rejected here at once rather than being replaced by the default in
      // build().
      this.appWidgetConfigurationModule = Preconditions.checkNotNull(appWidgetConfigurationModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
