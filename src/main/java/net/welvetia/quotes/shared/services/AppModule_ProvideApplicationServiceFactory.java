/*
 * Factory that returns the application service by calling provideApplicationService on the stored
 * module each time get is called. It keeps no instance itself, so any single-instance behaviour
 * comes from the @Singleton scope on the binding.
 */
package net.welvetia.quotes.shared.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationServiceFactory implements Factory<IApplicationService> {
  private final AppModule module;

  public AppModule_ProvideApplicationServiceFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IApplicationService get() {  
    // Throws NullPointerException with this message if the provider method returns null.
    return Preconditions.checkNotNull(
        module.provideApplicationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApplicationService> create(AppModule module) {  
    return new AppModule_ProvideApplicationServiceFactory(module);
  }
}
