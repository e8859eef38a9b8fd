/*
 * Turns AuthorListModule's provider method into a Factory. It holds the module and one Provider
 * per argument, and on each get() it pulls values from those providers and calls the method. It
 * keeps no cache of its own; DaggerAuthorListComponent wraps it in a ScopedProvider to get one
 * instance per component.
 */
package net.welvetia.quotes.authorlist;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class AuthorListModule_ProvidesAuthorListViewModelFactory implements Factory<IAuthorListViewModel> {
  private final AuthorListModule module;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;
  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private final Provider<Gson> gsonProvider;

  public AuthorListModule_ProvidesAuthorListViewModelFactory(AuthorListModule module, Provider<IMasterDataService> masterDataServiceProvider, Provider<ILocalizationService> localizationServiceProvider, Provider<IDrawerMenuService> drawerMenuServiceProvider, Provider<Gson> gsonProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null is stored here
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert masterDataServiceProvider != null;
    this.masterDataServiceProvider = masterDataServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public IAuthorListViewModel get() {  
    // Each call resolves the four dependencies in argument order and builds a new view model. A
    // null result throws NullPointerException with the given message instead of being passed on.
    return Preconditions.checkNotNull(
        module.providesAuthorListViewModel(masterDataServiceProvider.get(), localizationServiceProvider.get(), drawerMenuServiceProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the static entry point that DaggerAuthorListComponent uses, and it behaves the same as
   * calling the constructor.
   */
  public static Factory<IAuthorListViewModel> create(AuthorListModule module, Provider<IMasterDataService> masterDataServiceProvider, Provider<ILocalizationService> localizationServiceProvider, Provider<IDrawerMenuService> drawerMenuServiceProvider, Provider<Gson> gsonProvider) {  
    return new AuthorListModule_ProvidesAuthorListViewModelFactory(module, masterDataServiceProvider, localizationServiceProvider, drawerMenuServiceProvider, gsonProvider);
  }
}
