/*
 * Builds an activity-scoped object graph for ListActivity on top of an AppComponent. The Builder
 * collects the AppComponent and an optional QuoteListModule. initialize wraps each AppComponent
 * service in a Factory that calls through on every get, then passes the needed factories into the
 * module's view model factory. It wraps that factory in a ScopedProvider, so one component hands
 * out a single list view model, and gives that provider to ListActivity's members injector. The
 * re-exposed AppComponent methods delegate to the same factories, and inject fills a ListActivity
 * through the members injector.
 */
package net.welvetia.quotes.quotefilterlist;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity_MembersInjector;
import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IStatisticService;
import net.welvetia.quotes.shared.services.IViewedDataService;

import retrofit2.Retrofit;

public final class DaggerQuoteListComponent implements QuoteListComponent {
  /**
   * Every provider field is assigned once, in initialize, and stays null until the constructor has
   * run.
   */
  private Provider<Application> applicationProvider;

  private Provider<IApplicationService> applicationServiceProvider;

  private Provider<ILocalizationService> localizationServiceProvider;

  private Provider<IMasterDataService> masterDataServiceProvider;

  private Provider<IAppWidgetService> appWidgetServiceProvider;

  private Provider<IQuoteFavoriteService> favoriteServiceProvider;

  private Provider<IDrawerMenuService> drawerMenuServiceProvider;

  private Provider<IDataStoreService> dataStoreServiceProvider;

  private Provider<IViewedDataService> viewedDataServiceProvider;

  private Provider<IReportMistakeService> reportMistakeServiceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<IStatisticService> statisticServiceProvider;

  private Provider<IQuoteListViewModel> providesViewModelProvider;

  private MembersInjector<ListActivity> listActivityMembersInjector;

  private DaggerQuoteListComponent(Builder builder) {
    // The constructor is private, so instances come only from Builder.build, which has already
    // required appComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The service factories must exist before the view model factory captures
   * them, and the view model provider must exist before the members injector captures it, because
   * each captures the references current at that moment.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Each factory copies builder.appComponent when it is created, so changes made to the
          // builder afterwards do not reach an already built component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Every get calls the AppComponent again instead of caching the result. A null result
            // throws NullPointerException with this message, and the same holds for every factory
            // in this method.
            return Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationServiceProvider =
        new Factory<IApplicationService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IApplicationService get() {
            return Preconditions.checkNotNull(
                appComponent.applicationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localizationServiceProvider =
        new Factory<ILocalizationService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ILocalizationService get() {
            return Preconditions.checkNotNull(
                appComponent.localizationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.masterDataServiceProvider =
        new Factory<IMasterDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IMasterDataService get() {
            return Preconditions.checkNotNull(
                appComponent.masterDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appWidgetServiceProvider =
        new Factory<IAppWidgetService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IAppWidgetService get() {
            return Preconditions.checkNotNull(
                appComponent.appWidgetService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.favoriteServiceProvider =
        new Factory<IQuoteFavoriteService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IQuoteFavoriteService get() {
            return Preconditions.checkNotNull(
                appComponent.favoriteService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.drawerMenuServiceProvider =
        new Factory<IDrawerMenuService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDrawerMenuService get() {
            return Preconditions.checkNotNull(
                appComponent.drawerMenuService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataStoreServiceProvider =
        new Factory<IDataStoreService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDataStoreService get() {
            return Preconditions.checkNotNull(
                appComponent.dataStoreService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewedDataServiceProvider =
        new Factory<IViewedDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IViewedDataService get() {
            return Preconditions.checkNotNull(
                appComponent.viewedDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.reportMistakeServiceProvider =
        new Factory<IReportMistakeService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IReportMistakeService get() {
            return Preconditions.checkNotNull(
                appComponent.reportMistakeService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.statisticServiceProvider =
        new Factory<IStatisticService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IStatisticService get() {
            return Preconditions.checkNotNull(
                appComponent.statisticService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first view model it gets from the factory and returns it on later
    // gets, so repeated injections through this component share one instance. The factory receives
    // the module plus six service providers, in the order providesViewModel takes them.
    this.providesViewModelProvider =
        ScopedProvider.create(
            QuoteListModule_ProvidesViewModelFactory.create(
                builder.quoteListModule,
                masterDataServiceProvider,
                favoriteServiceProvider,
                localizationServiceProvider,
                viewedDataServiceProvider,
                drawerMenuServiceProvider,
                gsonProvider));

    // No view model is created here; it comes from the scoped provider only when that provider is
    // first asked for one.
    this.listActivityMembersInjector =
        ListActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public Application application() {
    // Each AppComponent method below goes through its factory, so it queries the parent component
    // again on every call and shares that factory's null check.
    return applicationProvider.get();
  }

  @Override
  public IApplicationService applicationService() {
    return applicationServiceProvider.get();
  }

  @Override
  public ILocalizationService localizationService() {
    return localizationServiceProvider.get();
  }

  @Override
  public IMasterDataService masterDataService() {
    return masterDataServiceProvider.get();
  }

  @Override
  public IAppWidgetService appWidgetService() {
    return appWidgetServiceProvider.get();
  }

  @Override
  public IQuoteFavoriteService favoriteService() {
    return favoriteServiceProvider.get();
  }

  @Override
  public IDrawerMenuService drawerMenuService() {
    return drawerMenuServiceProvider.get();
  }

  @Override
  public IDataStoreService dataStoreService() {
    return dataStoreServiceProvider.get();
  }

  @Override
  public IViewedDataService viewedDataService() {
    return viewedDataServiceProvider.get();
  }

  @Override
  public IReportMistakeService reportMistakeService() {
    return reportMistakeServiceProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  @Override
  public IStatisticService statisticService() {
    return statisticServiceProvider.get();
  }

  @Override
  public void inject(ListActivity authorListActivity) {
    listActivityMembersInjector.injectMembers(authorListActivity);
  }

  public static final class Builder {
    private QuoteListModule quoteListModule;

    private AppComponent appComponent;

    private Builder() {}

    public QuoteListComponent build() {
      // The module is optional: build supplies a default QuoteListModule when none was set.
      if (quoteListModule == null) {
        this.quoteListModule = new QuoteListModule();
      }
      // AppComponent has no default; without it, build fails with IllegalStateException naming the
      // AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuoteListComponent(this);
    }

    public Builder quoteListModule(QuoteListModule quoteListModule) {
      // A null module is rejected at once with NullPointerException, not later in build.
      this.quoteListModule = Preconditions.checkNotNull(quoteListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is likewise rejected here, before build's own check.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
