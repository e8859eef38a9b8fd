/*
 * Factory for the drawer-menu service: each get resolves the favorite service from its provider
 * and passes it to AppModule.providesDrawerMenuService, rejecting a null result. Nothing is cached
 * here.
 */
package net.welvetia.quotes.shared.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;

public final class AppModule_ProvidesDrawerMenuServiceFactory implements Factory<IDrawerMenuService> {
  private final AppModule module;

  private final Provider<IQuoteFavoriteService> favoriteServiceProvider;

  public AppModule_ProvidesDrawerMenuServiceFactory(
      AppModule module,
      Provider<IQuoteFavoriteService> favoriteServiceProvider) {  
    // Asserts run only with JVM assertions enabled, so a null argument may otherwise be stored
    // silently.
    assert module != null;
    this.module = module;
    assert favoriteServiceProvider != null;
    this.favoriteServiceProvider = favoriteServiceProvider;
  }

  @Override
  public IDrawerMenuService get() {  
    // Resolves the favorite service at call time; a null from the module method raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDrawerMenuService(favoriteServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDrawerMenuService> create(
      AppModule module,
      Provider<IQuoteFavoriteService> favoriteServiceProvider) {  
    return new AppModule_ProvidesDrawerMenuServiceFactory(module, favoriteServiceProvider);
  }
}
