/*
 * Assembles Retrofit from two providers: each get() first pulls a Gson and an OkHttpClient, then
 * passes both to provideRetrofit, which binds them to the module's base url. Whether those inputs
 * are shared depends on the providers handed in, not on this class.
 */
package net.welvetia.quotes.shared.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit from the Gson and OkHttpClient providers.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {  
    // Both providers are called before the module, Gson first and then the client; a failure in
    // either propagates and no Retrofit is built.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {  
    return new NetworkModule_ProvideRetrofitFactory(module, gsonProvider, httpClientProvider);
  }
}
