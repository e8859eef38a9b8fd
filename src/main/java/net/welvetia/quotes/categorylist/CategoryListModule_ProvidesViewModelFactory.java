/*
 * Factory that builds the category list view model by calling the module's provider method with a
 * fresh value from each dependency provider. The component wraps it in a scoped provider.
 */
package net.welvetia.quotes.categorylist;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class CategoryListModule_ProvidesViewModelFactory implements Factory<ICategoryListViewModel> {
  private final CategoryListModule module;
  private final Provider<IMasterDataService> masterDataServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;
  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private final Provider<Gson> gsonProvider;

  public CategoryListModule_ProvidesViewModelFactory(
      CategoryListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<Gson> gsonProvider) {
    // These checks run only when JVM assertions are enabled; otherwise null arguments are stored
    // as-is.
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

  /**
   * Calls every provider and the module method on each invocation, so without outer scoping each
   * call yields a new view model.
   */
  @Override
  public ICategoryListViewModel get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesViewModel(
            masterDataServiceProvider.get(),
            localizationServiceProvider.get(),
            drawerMenuServiceProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component to wire the factory.
   */
  public static Factory<ICategoryListViewModel> create(
      CategoryListModule module,
      Provider<IMasterDataService> masterDataServiceProvider,
      Provider<ILocalizationService> localizationServiceProvider,
      Provider<IDrawerMenuService> drawerMenuServiceProvider,
      Provider<Gson> gsonProvider) {
    return new CategoryListModule_ProvidesViewModelFactory(
            module,
            masterDataServiceProvider,
            localizationServiceProvider,
            drawerMenuServiceProvider,
            gsonProvider);
  }
}
