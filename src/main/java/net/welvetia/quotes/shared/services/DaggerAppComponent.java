/*
 * Builds the app's object graph from four modules and hands out its shared services. The Builder
 * collects the module instances, and build() passes itself to the private constructor, which runs
 * initialize once. initialize creates one provider per service and gives each the providers it
 * depends on. All but one are wrapped in ScopedProvider, so the first get() creates the instance
 * and later calls return that same object. For example, one data store service backs the
 * translation, localization, statistic, master data, favorite, widget and viewed-data services.
 * Each accessor method just calls get() on its matching provider.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.datastore.services.ISerializer;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.apps.localization.services.ILocalizationStore;
import net.welvetia.apps.localization.services.ITranslationApiService;
import net.welvetia.apps.localization.services.ITranslationService;
import net.welvetia.apps.localization.services.ITranslationStore;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.FavoriteModule;
import net.welvetia.quotes.shared.favorite.FavoriteModule_ProvidesFavoriteServiceFactory;
import net.welvetia.quotes.shared.favorite.FavoriteModule_ProvidesStoreFactory;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteStore;
import net.welvetia.quotes.shared.localization.LocalizationModule;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesLocalizationServiceFactory;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesLocalizationStoreFactory;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesSerializerFactory;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesTranslationApiServiceFactory;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesTranslationServiceFactory;
import net.welvetia.quotes.shared.localization.LocalizationModule_ProvidesTranslationStoreFactory;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.network.NetworkModule;
import net.welvetia.quotes.shared.network.NetworkModule_GetHttpClientFactory;
import net.welvetia.quotes.shared.network.NetworkModule_ProvideGsonFactory;
import net.welvetia.quotes.shared.network.NetworkModule_ProvideRetrofitFactory;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, and read afterwards by the
   * accessors or passed into later factories.
   */
  private Provider<Application> providesApplicationProvider;
  private Provider<IApplicationService> provideApplicationServiceProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<OkHttpClient> getHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<ITranslationApiService> providesTranslationApiServiceProvider;
  private Provider<ISerializer<String>> providesSerializerProvider;
  private Provider<IDataStoreService> providesStoreServiceProvider;
  private Provider<ITranslationStore> providesTranslationStoreProvider;
  private Provider<ITranslationService> providesTranslationServiceProvider;
  private Provider<ILocalizationStore> providesLocalizationStoreProvider;
  private Provider<ILocalizationService> providesLocalizationServiceProvider;
  private Provider<IStatisticService> providesStatisticServiceProvider;
  private Provider<IMasterDataService> providesMasterDataServiceProvider;
  private Provider<IQuoteFavoriteStore> providesStoreProvider;
  private Provider<IQuoteFavoriteService> providesFavoriteServiceProvider;
  private Provider<IAppWidgetService> providesAppWidgetServiceProvider;
  private Provider<IDrawerMenuService> providesDrawerMenuServiceProvider;
  private Provider<IViewedDataService> providesSeenDataServiceProvider;
  private Provider<IReportMistakeService> provideReportMistakeServiceProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing app or network
   * module and filled in defaults for the other two. initialize can therefore read every builder
   * field as set.
   */
  private DaggerAppComponent(Builder builder)  {    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The statements are ordered so that each provider field is assigned before it is passed to a
   * factory. Factories capture the provider objects, not the services, so moving a line above its
   * dependency would hand that factory a null provider. Wrapping in ScopedProvider defers creating
   * a service to the first get(), which is why declaring a dependency here costs nothing until it
   * is used.
   */
  private void initialize(final Builder builder) {
    this.providesApplicationProvider = ScopedProvider.create(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.provideApplicationServiceProvider = ScopedProvider.create(AppModule_ProvideApplicationServiceFactory.create(builder.appModule));
    this.provideGsonProvider = ScopedProvider.create(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.getHttpClientProvider = ScopedProvider.create(NetworkModule_GetHttpClientFactory.create(builder.networkModule));
    // Retrofit takes the scoped Gson and HTTP client providers, so every consumer of Retrofit,
    // such as the translation API and master data services, shares that one Gson and that one
    // client.
    this.provideRetrofitProvider = ScopedProvider.create(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideGsonProvider, getHttpClientProvider));
    this.providesTranslationApiServiceProvider = ScopedProvider.create(LocalizationModule_ProvidesTranslationApiServiceFactory.create(builder.localizationModule, providesApplicationProvider, provideRetrofitProvider, provideGsonProvider));
    this.providesSerializerProvider = ScopedProvider.create(LocalizationModule_ProvidesSerializerFactory.create(builder.localizationModule, provideGsonProvider));
    // The store service takes the application and the Gson-backed serializer above. It is the
    // persistence layer passed to the translation store, localization store, statistic, master
    // data, favorite store, widget and viewed-data providers, and dataStoreService() exposes it
    // too.
    this.providesStoreServiceProvider = ScopedProvider.create(AppModule_ProvidesStoreServiceFactory.create(builder.appModule, providesApplicationProvider, providesSerializerProvider));
    this.providesTranslationStoreProvider = ScopedProvider.create(LocalizationModule_ProvidesTranslationStoreFactory.create(builder.localizationModule, providesStoreServiceProvider));
    this.providesTranslationServiceProvider = ScopedProvider.create(LocalizationModule_ProvidesTranslationServiceFactory.create(builder.localizationModule, providesTranslationApiServiceProvider, providesTranslationStoreProvider));
    this.providesLocalizationStoreProvider = ScopedProvider.create(LocalizationModule_ProvidesLocalizationStoreFactory.create(builder.localizationModule, providesStoreServiceProvider));
    this.providesLocalizationServiceProvider = ScopedProvider.create(LocalizationModule_ProvidesLocalizationServiceFactory.create(builder.localizationModule, providesTranslationServiceProvider, providesLocalizationStoreProvider));
    // Because this provider is scoped, the master data and favorite providers below receive the
    // same statistic service instance, so favorite counts live in one place.
    this.providesStatisticServiceProvider = ScopedProvider.create(AppModule_ProvidesStatisticServiceFactory.create(builder.appModule, provideGsonProvider, providesStoreServiceProvider));
    this.providesMasterDataServiceProvider = ScopedProvider.create(AppModule_ProvidesMasterDataServiceFactory.create(builder.appModule, providesApplicationProvider, provideGsonProvider, provideRetrofitProvider, providesStoreServiceProvider, providesStatisticServiceProvider));
    this.providesStoreProvider = ScopedProvider.create(FavoriteModule_ProvidesStoreFactory.create(builder.favoriteModule, providesStoreServiceProvider));
    // The favorite service is built from the shared statistic service and the favorite store. Its
    // single instance then feeds both the app widget and the drawer menu providers, so both read
    // the same favorite data.
    this.providesFavoriteServiceProvider = ScopedProvider.create(FavoriteModule_ProvidesFavoriteServiceFactory.create(builder.favoriteModule, providesStatisticServiceProvider, providesStoreProvider));
    this.providesAppWidgetServiceProvider = ScopedProvider.create(AppModule_ProvidesAppWidgetServiceFactory.create(builder.appModule, providesMasterDataServiceProvider, providesFavoriteServiceProvider, providesStoreServiceProvider));
    this.providesDrawerMenuServiceProvider = ScopedProvider.create(AppModule_ProvidesDrawerMenuServiceFactory.create(builder.appModule, providesFavoriteServiceProvider));
    this.providesSeenDataServiceProvider = ScopedProvider.create(AppModule_ProvidesSeenDataServiceFactory.create(builder.appModule, providesStoreServiceProvider));
    // This is the only provider not wrapped in ScopedProvider, so each reportMistakeService() call
    // goes through to the module factory rather than reusing a cached instance.
    this.provideReportMistakeServiceProvider = AppModule_ProvideReportMistakeServiceFactory.create(builder.appModule, provideApplicationServiceProvider, providesMasterDataServiceProvider);
  }

  @Override
  public Application application() {
    return providesApplicationProvider.get();
  }

  @Override
  public IApplicationService applicationService() {
    return provideApplicationServiceProvider.get();
  }

  @Override
  public ILocalizationService localizationService() {
    return providesLocalizationServiceProvider.get();
  }

  @Override
  public IMasterDataService masterDataService() {
    return providesMasterDataServiceProvider.get();
  }

  @Override
  public IAppWidgetService appWidgetService() {
    return providesAppWidgetServiceProvider.get();
  }

  @Override
  public IQuoteFavoriteService favoriteService() {
    return providesFavoriteServiceProvider.get();
  }

  @Override
  public IDrawerMenuService drawerMenuService() {
    return providesDrawerMenuServiceProvider.get();
  }

  @Override
  public IDataStoreService dataStoreService() {
    // Returns the same store instance that the other services were built with, not a separate one.
    return providesStoreServiceProvider.get();
  }

  @Override
  public IViewedDataService viewedDataService() {
    return providesSeenDataServiceProvider.get();
  }

  @Override
  public IReportMistakeService reportMistakeService() {
    return provideReportMistakeServiceProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public IStatisticService statisticService() {
    return providesStatisticServiceProvider.get();
  }

  /**
   * Collects module instances before the graph is built. Each setter returns this for chaining,
   * and calling a setter again before build() replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;
    private LocalizationModule localizationModule;
    private FavoriteModule favoriteModule;
    
    private Builder() {  
    }
    
    /**
     * An app or network module left unset makes build() throw IllegalStateException naming that
     * module's class, while the localization and favorite modules fall back to new default
     * instances. Each call constructs a new component with its own scoped providers, so two built
     * components do not share service instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (localizationModule == null) {
        this.localizationModule = new LocalizationModule();
      }
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * A null argument fails here through checkNotNull, at the setter call, instead of surfacing
     * later inside build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
    
    public Builder localizationModule(LocalizationModule localizationModule) {
      this.localizationModule = Preconditions.checkNotNull(localizationModule);
      return this;
    }
    
    public Builder favoriteModule(FavoriteModule favoriteModule) {
      this.favoriteModule = Preconditions.checkNotNull(favoriteModule);
      return this;
    }
  
  }
}
