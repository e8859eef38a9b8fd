/*
 * Dagger factory for AppWidgetModule.providesStore: each get() fetches the data store service from
 * its provider and hands it to the module, which wraps it in a new AppWidgetStore.
 */
package net.welvetia.quotes.shared.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetStore;

public final class AppWidgetModule_ProvidesStoreFactory implements Factory<IAppWidgetStore> {
  private final AppWidgetModule module;
  private final Provider<IDataStoreService> storeServiceProvider;

  public AppWidgetModule_ProvidesStoreFactory(
      AppWidgetModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert storeServiceProvider != null;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public IAppWidgetStore get() {  
    // A null store from the module is turned into a NullPointerException carrying the message
    // below rather than being returned.
    return Preconditions.checkNotNull(
        module.providesStore(storeServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppWidgetStore> create(
      AppWidgetModule module,
      Provider<IDataStoreService> storeServiceProvider) {  
    return new AppWidgetModule_ProvidesStoreFactory(module, storeServiceProvider);
  }
}
