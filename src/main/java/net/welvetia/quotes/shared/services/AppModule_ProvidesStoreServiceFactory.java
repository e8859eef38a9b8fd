/*
 * Factory for the data-store service at the base of the storage chain: each get resolves the
 * Application and the string serializer from their providers, then calls
 * AppModule.providesStoreService. A null result is rejected. This class caches nothing itself; the
 * @Singleton scope on the binding is what keeps one shared store.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.datastore.services.ISerializer;

public final class AppModule_ProvidesStoreServiceFactory implements Factory<IDataStoreService> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ISerializer<String>> serializerProvider;

  public AppModule_ProvidesStoreServiceFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<ISerializer<String>> serializerProvider) {  
    // Checked only when assertions are enabled; without them a null argument is stored and fails
    // when get calls it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public IDataStoreService get() {  
    // The Application is resolved before the serializer, in the module method's parameter order; a
    // null return raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesStoreService(applicationProvider.get(), serializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataStoreService> create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<ISerializer<String>> serializerProvider) {  
    return new AppModule_ProvidesStoreServiceFactory(module, applicationProvider, serializerProvider);
  }
}
