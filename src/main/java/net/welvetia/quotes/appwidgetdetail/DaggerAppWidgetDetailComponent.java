/*
 * Builds AppWidgetDetailComponent by wiring AppComponent's services into the view-model factory
 * and that factory into the activity's members injector. A Builder collects the AppComponent and
 * an optional module, then the private constructor runs initialize once. initialize creates one
 * Factory per service, wraps the view-model factory in a ScopedProvider, and hands that provider
 * to the members injector. inject then sets the activity's view model from this chain.
 */
package net.welvetia.quotes.appwidgetdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetdetail.controllers.AppWidgetDetailActivity;
import net.welvetia.quotes.appwidgetdetail.controllers.AppWidgetDetailActivity_MembersInjector;
import net.welvetia.quotes.appwidgetdetail.models.IAppWidgetDetailViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class DaggerAppWidgetDetailComponent implements AppWidgetDetailComponent {
  /**
   * Each service provider forwards to the matching AppComponent method on every call.
   */
  private Provider<IAppWidgetService> appWidgetServiceProvider;
  private Provider<IQuoteFavoriteService> favoriteServiceProvider;
  private Provider<IMasterDataService> masterDataServiceProvider;
  private Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private Provider<IReportMistakeService> reportMistakeServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  /**
   * Scoped provider: the first get() builds the view model and later calls return that same
   * object.
   */
  private Provider<IAppWidgetDetailViewModel> providesViewModelProvider;
  /**
   * Sets the activity's view model field, drawing from providesViewModelProvider.
   */
  private MembersInjector<AppWidgetDetailActivity> appWidgetDetailActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already supplied the module and checked
   * appComponent.
   */
  private DaggerAppWidgetDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the six service providers must be assigned before the view-model factory
   * captures them, and that provider before the members injector does, or null providers would be
   * passed on.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous Factory copies builder.appComponent into its own field when created and asks
    // AppComponent again on every get(), so any caching is up to AppComponent.
    this.appWidgetServiceProvider = new Factory<IAppWidgetService>() {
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
    this.favoriteServiceProvider = new Factory<IQuoteFavoriteService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IQuoteFavoriteService get() {
        IQuoteFavoriteService provided = appComponent.favoriteService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.masterDataServiceProvider = new Factory<IMasterDataService>() {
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
    this.drawerMenuServiceProvider = new Factory<IDrawerMenuService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IDrawerMenuService get() {
        IDrawerMenuService provided = appComponent.drawerMenuService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.reportMistakeServiceProvider = new Factory<IReportMistakeService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public IReportMistakeService get() {
        IReportMistakeService provided = appComponent.reportMistakeService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.localizationServiceProvider = new Factory<ILocalizationService>() {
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
    // ScopedProvider makes repeated inject calls on this component share one view model instance.
    this.providesViewModelProvider = ScopedProvider.create(AppWidgetDetailModule_ProvidesViewModelFactory.create(builder.appWidgetDetailModule, appWidgetServiceProvider, favoriteServiceProvider, masterDataServiceProvider, drawerMenuServiceProvider, reportMistakeServiceProvider, localizationServiceProvider));
    this.appWidgetDetailActivityMembersInjector = AppWidgetDetailActivity_MembersInjector.create(providesViewModelProvider);
  }

  /**
   * Every call reuses the scoped provider, so injecting twice with the same component gives both
   * activities the same view model.
   */
  @Override
  public void inject(AppWidgetDetailActivity activity) {  
    appWidgetDetailActivityMembersInjector.injectMembers(activity);
  }


  /**
   * Collects the inputs for the component; the module may be omitted, the AppComponent may not.
   */
  public static final class Builder {
    private AppWidgetDetailModule appWidgetDetailModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * A missing module is replaced by a new AppWidgetDetailModule, whereas a missing AppComponent
     * throws IllegalStateException naming the class.
     */
    public AppWidgetDetailComponent build() {  
      if (appWidgetDetailModule == null) {
        this.appWidgetDetailModule = new AppWidgetDetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppWidgetDetailComponent(this);
    }
  
    /**
     * Preconditions.checkNotNull rejects null at once, so null can only reach build() through an
     * unset field, never by explicit assignment.
     */
    public Builder appWidgetDetailModule(AppWidgetDetailModule appWidgetDetailModule) {  
      this.appWidgetDetailModule = Preconditions.checkNotNull(appWidgetDetailModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
