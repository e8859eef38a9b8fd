/*
 * Builds the category list dependency graph and injects the activity. The builder takes an
 * AppComponent, which is required, and an optional module. initialize then wraps each AppComponent
 * accessor in a Factory and feeds them to the view model factory, which is scoped. inject passes
 * the activity to a members injector backed by that scoped provider.
 */
package net.welvetia.quotes.categorylist;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.categorylist.controllers.CategoryListActivity;
import net.welvetia.quotes.categorylist.controllers.CategoryListActivity_MembersInjector;
import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class DaggerCategoryListComponent implements CategoryListComponent {
  private Provider<IMasterDataService> masterDataServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  private Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private Provider<Gson> gsonProvider;
  private Provider<ICategoryListViewModel> providesViewModelProvider;
  private MembersInjector<CategoryListActivity> categoryListActivityMembersInjector;

  private DaggerCategoryListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.masterDataServiceProvider =
        new Factory<IMasterDataService>() {
          // Captured when initialize runs; get asks the AppComponent anew each time and rejects a
          // null result.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IMasterDataService get() {
            return Preconditions.checkNotNull(
                appComponent.masterDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.localizationServiceProvider =
        new Factory<ILocalizationService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ILocalizationService get() {
            return Preconditions.checkNotNull(
                appComponent.localizationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.drawerMenuServiceProvider =
        new Factory<IDrawerMenuService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDrawerMenuService get() {
            return Preconditions.checkNotNull(
                appComponent.drawerMenuService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // ScopedProvider caches the first view model it creates, so every injection through this
    // component instance gets the same object.
    this.providesViewModelProvider =
        ScopedProvider.create(
            CategoryListModule_ProvidesViewModelFactory.create(
                builder.categoryListModule,
                masterDataServiceProvider,
                localizationServiceProvider,
                drawerMenuServiceProvider,
                gsonProvider));
    // Depends on the scoped provider above, so it must be created after it.
    this.categoryListActivityMembersInjector =
        CategoryListActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(CategoryListActivity controller) {
    categoryListActivityMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private CategoryListModule categoryListModule;
    private AppComponent appComponent;

    private Builder() {}

    public CategoryListComponent build() {
      // A missing module is replaced with a default instance, whereas the AppComponent has no
      // default and must be set.
      if (categoryListModule == null) {
        this.categoryListModule = new CategoryListModule();
      }
      if (appComponent == null) {
        // Fails here, before construction, so initialize never captures a null AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryListComponent(this);
    }

    public Builder categoryListModule(CategoryListModule categoryListModule) {
      // Rejects null immediately; to use the default module, skip this call.
      this.categoryListModule = Preconditions.checkNotNull(categoryListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
