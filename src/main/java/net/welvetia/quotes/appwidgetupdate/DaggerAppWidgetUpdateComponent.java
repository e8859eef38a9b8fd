/*
 * Builds the widget injector from an AppComponent. The Builder collects the parts, initialize
 * wires a chain of providers once, and the two inject methods fill the mViewModel field of a
 * WidgetProvider or a WidgetUpdateService. The three service providers forward to AppComponent on
 * every get(). The view model provider is wrapped in ScopedProvider, so the first request builds
 * the view model and every later injection through the same component receives that instance.
 * Different component instances never share a view model.
 */
package net.welvetia.quotes.appwidgetupdate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetupdate.views.WidgetProvider;
import net.welvetia.quotes.appwidgetupdate.views.WidgetProvider_MembersInjector;
import net.welvetia.quotes.appwidgetupdate.views.WidgetUpdateService;
import net.welvetia.quotes.appwidgetupdate.views.WidgetUpdateService_MembersInjector;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.AppComponent;

public final class DaggerAppWidgetUpdateComponent implements AppWidgetUpdateComponent {
  private Provider<IMasterDataService> masterDataServiceProvider;
  private Provider<IAppWidgetService> appWidgetServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  private Provider<IAppWidgetViewModel> providesViewModelProvider;
  private MembersInjector<WidgetProvider> widgetProviderMembersInjector;
  private MembersInjector<WidgetUpdateService> widgetUpdateServiceMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that an
   * AppComponent is set.
   */
  private DaggerAppWidgetUpdateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each service provider captures the AppComponent at wiring time and calls it on every get(),
    // turning a null result into a NullPointerException.
    this.masterDataServiceProvider =
        new Factory<IMasterDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IMasterDataService get() {
            IMasterDataService provided = appComponent.masterDataService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appWidgetServiceProvider =
        new Factory<IAppWidgetService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IAppWidgetService get() {
            IAppWidgetService provided = appComponent.appWidgetService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.localizationServiceProvider =
        new Factory<ILocalizationService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ILocalizationService get() {
            ILocalizationService provided = appComponent.localizationService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the factory's first result. For example, injecting a WidgetProvider and
    // then a WidgetUpdateService through one component calls providesViewModel once and gives both
    // the same object.
    this.providesViewModelProvider =
        ScopedProvider.create(
            AppWidgetUpdateModule_ProvidesViewModelFactory.create(
                builder.appWidgetUpdateModule,
                masterDataServiceProvider,
                appWidgetServiceProvider,
                localizationServiceProvider));

    // Both members injectors receive the same scoped provider, which is why they share a view
    // model. This must run after providesViewModelProvider is assigned, or they would capture
    // null.
    this.widgetProviderMembersInjector =
        WidgetProvider_MembersInjector.create(providesViewModelProvider);

    this.widgetUpdateServiceMembersInjector =
        WidgetUpdateService_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(WidgetProvider widgetProvider) {
    widgetProviderMembersInjector.injectMembers(widgetProvider);
  }

  @Override
  public void inject(WidgetUpdateService widgetUpdateService) {
    widgetUpdateServiceMembersInjector.injectMembers(widgetUpdateService);
  }

  public static final class Builder {
    private AppWidgetUpdateModule appWidgetUpdateModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a new AppWidgetUpdateModule. AppComponent has no
     * default, so build() throws IllegalStateException when appComponent(...) was never called.
     */
    public AppWidgetUpdateComponent build() {
      if (appWidgetUpdateModule == null) {
        this.appWidgetUpdateModule = new AppWidgetUpdateModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppWidgetUpdateComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so a missing part can only mean the setter was
     * never called.
     */
    public Builder appWidgetUpdateModule(AppWidgetUpdateModule appWidgetUpdateModule) {
      this.appWidgetUpdateModule = Preconditions.checkNotNull(appWidgetUpdateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
