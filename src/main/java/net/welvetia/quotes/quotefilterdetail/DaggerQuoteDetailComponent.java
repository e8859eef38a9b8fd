/*
 * Supplies the quote filter detail screen's dependencies by combining objects exposed by an
 * AppComponent with one view model built by QuoteDetailModule. Builder collects both inputs, and
 * build() rejects either one if it is missing; the constructor then has initialize wire every
 * provider once. Each AppComponent-backed provider forwards every get() to the matching
 * AppComponent method and fails on a null result. The view model provider is wrapped so that one
 * instance is kept per component. inject() hands an activity to a members injector that holds only
 * the view model provider.
 */
package net.welvetia.quotes.quotefilterdetail;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefilterdetail.controllers.QuoteFilterDetailActivity;
import net.welvetia.quotes.quotefilterdetail.controllers.QuoteFilterDetailActivity_MembersInjector;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IStatisticService;
import net.welvetia.quotes.shared.services.IViewedDataService;

import retrofit2.Retrofit;

/**
 * Each provider field below is assigned once in initialize and is read afterwards either by the
 * matching accessor or, for the view model, by the members injector.
 */
public final class DaggerQuoteDetailComponent implements QuoteDetailComponent {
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

  private Provider<Application> applicationProvider;

  /**
   * Used only by the members injector, so every inject() on the same component instance receives
   * the same cached view model.
   */
  private Provider<IDetailViewModel> providesViewModelProvider;

  private Provider<IApplicationService> applicationServiceProvider;

  private MembersInjector<QuoteFilterDetailActivity> quoteFilterDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs;
   * the assert runs only when the JVM has assertions enabled.
   */
  private DaggerQuoteDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider in one pass. Order matters only for the last two steps, which read
   * provider fields assigned above. The application, application service, widget, drawer menu,
   * data store, viewed data, Retrofit and statistic providers are read only by this class's
   * accessors, while the view model takes the other five.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent into its own field when it is created, so
    // later changes to the Builder do not reach it. get() caches nothing and calls AppComponent
    // every time, throwing NullPointerException with the given message if AppComponent returns
    // null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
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
                appComponent.appWidgetService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.favoriteServiceProvider =
        new Factory<IQuoteFavoriteService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IQuoteFavoriteService get() {
            return Preconditions.checkNotNull(
                appComponent.favoriteService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.drawerMenuServiceProvider =
        new Factory<IDrawerMenuService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDrawerMenuService get() {
            return Preconditions.checkNotNull(
                appComponent.drawerMenuService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataStoreServiceProvider =
        new Factory<IDataStoreService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDataStoreService get() {
            return Preconditions.checkNotNull(
                appComponent.dataStoreService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewedDataServiceProvider =
        new Factory<IViewedDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IViewedDataService get() {
            return Preconditions.checkNotNull(
                appComponent.viewedDataService(), "Cannot return null from a non-@Nullable component method");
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
                appComponent.statisticService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must stay after the five providers it takes, because create() receives their current field
    // values; if moved earlier it would get nulls. ScopedProvider keeps the first view model it
    // obtains, so the module's providesViewModel runs at most once per component instance.
    this.providesViewModelProvider =
        ScopedProvider.create(
            QuoteDetailModule_ProvidesViewModelFactory.create(
                builder.quoteDetailModule,
                masterDataServiceProvider,
                favoriteServiceProvider,
                reportMistakeServiceProvider,
                localizationServiceProvider,
                gsonProvider));

    // Built last because it needs the finished, scoped view model provider.
    this.quoteFilterDetailActivityMembersInjector =
        QuoteFilterDetailActivity_MembersInjector.create(providesViewModelProvider);
  }

  /**
   * None of these accessors caches anything itself; each call reaches AppComponent again through
   * its provider and returns whatever that method returns then.
   */
  @Override
  public Application application() {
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

  /**
   * Delegates to the members injector created in initialize, whose only dependency is the scoped
   * view model provider.
   */
  @Override
  public void inject(QuoteFilterDetailActivity quoteFilterDetailActivity) {
    quoteFilterDetailActivityMembersInjector.injectMembers(quoteFilterDetailActivity);
  }

  /**
   * Holds the two required inputs. Each setter rejects null at once with NullPointerException, and
   * a second call replaces the earlier value.
   */
  public static final class Builder {
    private QuoteDetailModule quoteDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the message names
     * QuoteDetailModule. Each call returns a new component with its own providers and its own
     * cached view model.
     */
    public QuoteDetailComponent build() {
      if (quoteDetailModule == null) {
        throw new IllegalStateException(
            QuoteDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuoteDetailComponent(this);
    }

    public Builder quoteDetailModule(QuoteDetailModule quoteDetailModule) {
      this.quoteDetailModule = Preconditions.checkNotNull(quoteDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
