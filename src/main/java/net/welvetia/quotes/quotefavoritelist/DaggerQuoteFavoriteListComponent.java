/*
 * Builds the object graph for the favorite list screen and injects the list activity. The Builder
 * collects an AppComponent (required) and a QuoteFavoriteListModule (defaulted), and build()
 * passes them to the private constructor. initialize then wires five factories that pull each
 * service from the AppComponent on every get(). It feeds them into the module's view model
 * factory, wraps that factory in a ScopedProvider, and hands the result to the activity's members
 * injector. Because of that scoping, one component instance hands the same view model to every
 * activity it injects.
 */
package net.welvetia.quotes.quotefavoritelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity;
import net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity_MembersInjector;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;

public final class DaggerQuoteFavoriteListComponent implements QuoteFavoriteListComponent {
  /**
   * Each of these providers delegates to the AppComponent lazily, so services are fetched only
   * when the view model is first built.
   */
  private Provider<IMasterDataService> masterDataServiceProvider;

  private Provider<IQuoteFavoriteService> favoriteServiceProvider;

  private Provider<IViewedDataService> viewedDataServiceProvider;

  private Provider<IDrawerMenuService> drawerMenuServiceProvider;

  private Provider<ILocalizationService> localizationServiceProvider;

  /**
   * Caching provider, so the view model is created once per component instance.
   */
  private Provider<IQuoteFavoriteListViewModel> providesViewModelProvider;

  private MembersInjector<QuoteFavoriteListActivity> quoteFavoriteListActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already ensured appComponent is set; the
   * assert only runs with assertions enabled.
   */
  private DaggerQuoteFavoriteListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the service providers must exist before they are passed to the view model
   * factory, and that factory before the members injector.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory captures the builder's AppComponent. If the AppComponent returns
    // null, get() throws NullPointerException with the given message rather than passing null on.
    this.masterDataServiceProvider =
        new Factory<IMasterDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IMasterDataService get() {
            return Preconditions.checkNotNull(
                appComponent.masterDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.favoriteServiceProvider =
        new Factory<IQuoteFavoriteService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IQuoteFavoriteService get() {
            return Preconditions.checkNotNull(
                appComponent.favoriteService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewedDataServiceProvider =
        new Factory<IViewedDataService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IViewedDataService get() {
            return Preconditions.checkNotNull(
                appComponent.viewedDataService(),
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
    // ScopedProvider calls the module factory on the first get() and returns that same instance
    // afterwards, which is how the module's @ActivityScope is honoured.
    this.providesViewModelProvider =
        ScopedProvider.create(
            QuoteFavoriteListModule_ProvidesViewModelFactory.create(
                builder.quoteFavoriteListModule,
                masterDataServiceProvider,
                favoriteServiceProvider,
                viewedDataServiceProvider,
                drawerMenuServiceProvider,
                localizationServiceProvider));
    // The injector sets the activity's injected members from the scoped provider, so repeated
    // inject calls reuse the same view model.
    this.quoteFavoriteListActivityMembersInjector =
        QuoteFavoriteListActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(QuoteFavoriteListActivity quoteFavoriteListActivity) {
    // Must be called before the activity reads its view model; injection happens only here.
    quoteFavoriteListActivityMembersInjector.injectMembers(quoteFavoriteListActivity);
  }

  /**
   * Fluent builder; setters return this so calls can be chained before build().
   */
  public static final class Builder {
    private QuoteFavoriteListModule quoteFavoriteListModule;

    private AppComponent appComponent;

    private Builder() {}

    public QuoteFavoriteListComponent build() {
      // A missing module is replaced by a fresh default one, since it has only a no-argument
      // constructor and needs no configuration.
      if (quoteFavoriteListModule == null) {
        this.quoteFavoriteListModule = new QuoteFavoriteListModule();
      }
      // No default exists for the AppComponent, so build() fails fast with IllegalStateException
      // if appComponent(...) was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuoteFavoriteListComponent(this);
    }

    public Builder quoteFavoriteListModule(QuoteFavoriteListModule quoteFavoriteListModule) {
      // Null is rejected here with NullPointerException, so the null checks in build() only catch
      // setters that were never called.
      this.quoteFavoriteListModule = Preconditions.checkNotNull(quoteFavoriteListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection as the module setter; a null here would otherwise surface later as an
      // IllegalStateException from build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
