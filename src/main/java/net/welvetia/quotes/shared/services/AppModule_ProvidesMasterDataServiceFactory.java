/*
 * Factory for the master-data service, which has the widest dependency list in the module. Each
 * get resolves the Application, Gson, Retrofit, data store and statistic service from their
 * providers, then passes them to AppModule.providesMasterDataService. A null result is rejected.
 * This class keeps no instance between calls.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

import retrofit2.Retrofit;

public final class AppModule_ProvidesMasterDataServiceFactory implements Factory<IMasterDataService> {
  private final AppModule module;

  /**
   * Each dependency is held as a provider, so nothing is resolved until get runs; this lets the
   * factory be built before Retrofit or the statistic service exists.
   */
  private final Provider<Application> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<IDataStoreService> storeServiceProvider;

  private final Provider<IStatisticService> statisticServiceProvider;

  public AppModule_ProvidesMasterDataServiceFactory(
      AppModule module,
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<IDataStoreService> storeServiceProvider,
      Provider<IStatisticService> statisticServiceProvider) {  
    // Enforced only when the JVM runs with assertions enabled; otherwise a null provider is caught
    // only when get dereferences it.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
    assert statisticServiceProvider != null;
    this.statisticServiceProvider = statisticServiceProvider;
  }

  @Override
  public IMasterDataService get() {  
    // Providers are called left to right in parameter order, so the statistic service is resolved
    // last. A null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesMasterDataService(appProvider.get(), gsonProvider.get(), retrofitProvider.get(), storeServiceProvider.get(), statisticServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to the constructor, with the same six arguments in the same order.
   */
  public static Factory<IMasterDataService> create(
      AppModule module,
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<IDataStoreService> storeServiceProvider,
      Provider<IStatisticService> statisticServiceProvider) {  
    return new AppModule_ProvidesMasterDataServiceFactory(module, appProvider, gsonProvider, retrofitProvider, storeServiceProvider, statisticServiceProvider);
  }
}
