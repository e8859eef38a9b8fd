/*
 * Supplies OkHttpClient on request: each get() calls the module again, and getHttpClient builds
 * through newHttpClient, so every call yields a new client with the server-override interceptor;
 * nothing is cached here.
 */
package net.welvetia.quotes.shared.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient by calling NetworkModule.getHttpClient.
 */
public final class NetworkModule_GetHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_GetHttpClientFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.getHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {  
    return new NetworkModule_GetHttpClientFactory(module);
  }
}
