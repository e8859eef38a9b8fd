/*
 * Dagger factory for the network-backed translation API service. On each get() it pulls
 * Application, Retrofit and Gson from three separate providers, in that order, and passes them to
 * the module, which constructs a new TranslationApiService. The result is checked for null but not
 * cached here.
 */
package net.welvetia.quotes.shared.localization;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ITranslationApiService;

import retrofit2.Retrofit;

public final class LocalizationModule_ProvidesTranslationApiServiceFactory implements Factory<ITranslationApiService> {
  private final LocalizationModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Gson> gsonProvider;

  public LocalizationModule_ProvidesTranslationApiServiceFactory(LocalizationModule module, Provider<Application> applicationProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {  
    // These asserts guard against null providers only when assertions are enabled; without them a
    // null provider fails later, in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ITranslationApiService get() {  
    // The provider order matches the module method's parameter order, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesTranslationApiService(applicationProvider.get(), retrofitProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITranslationApiService> create(LocalizationModule module, Provider<Application> applicationProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {  
    return new LocalizationModule_ProvidesTranslationApiServiceFactory(module, applicationProvider, retrofitProvider, gsonProvider);
  }
}
