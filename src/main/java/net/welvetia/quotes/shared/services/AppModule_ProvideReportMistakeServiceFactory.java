/*
 * Factory for the report-mistake service: get resolves the application and master-data services
 * from their providers, passes them to AppModule.provideReportMistakeService, and rejects a null
 * result. Providers are held instead of instances, so dependencies are resolved at each get, not
 * when the factory is built.
 */
package net.welvetia.quotes.shared.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;

public final class AppModule_ProvideReportMistakeServiceFactory implements Factory<IReportMistakeService> {
  private final AppModule module;

  private final Provider<IApplicationService> applicationServiceProvider;

  private final Provider<IMasterDataService> masterDataServiceProvider;

  public AppModule_ProvideReportMistakeServiceFactory(
      AppModule module,
      Provider<IApplicationService> applicationServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert applicationServiceProvider != null;
    this.applicationServiceProvider = applicationServiceProvider;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
  }

  @Override
  public IReportMistakeService get() {  
    // Neither this factory nor the module method caches anything, so each get builds a new
    // service; a null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideReportMistakeService(applicationServiceProvider.get(), masterDataServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IReportMistakeService> create(
      AppModule module,
      Provider<IApplicationService> applicationServiceProvider,
      Provider<IMasterDataService> masterDataServiceProvider) {  
    return new AppModule_ProvideReportMistakeServiceFactory(module, applicationServiceProvider, masterDataServiceProvider);
  }
}
