/*
 * Dagger factory exposing the module's Gson-backed String serializer as a Provider; each get()
 * obtains Gson from its provider and builds a new serializer through the module.
 */
package net.welvetia.quotes.shared.localization;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.ISerializer;

public final class LocalizationModule_ProvidesSerializerFactory implements Factory<ISerializer<String>> {
  private final LocalizationModule module;
  private final Provider<Gson> gsonProvider;

  public LocalizationModule_ProvidesSerializerFactory(LocalizationModule module, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ISerializer<String> get() {  
    // A null from providesSerializer becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesSerializer(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISerializer<String>> create(LocalizationModule module, Provider<Gson> gsonProvider) {  
    return new LocalizationModule_ProvidesSerializerFactory(module, gsonProvider);
  }
}
