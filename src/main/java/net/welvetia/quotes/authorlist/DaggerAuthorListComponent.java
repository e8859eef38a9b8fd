/*
 * Builds the author list graph at runtime. The Builder collects an AppComponent and an optional
 * AuthorListModule, the constructor wires every provider once, and inject() fills an
 * AuthorListActivity. The service providers ask the AppComponent again on each get(). The
 * view-model provider is memoized per component instance, so every injection through one component
 * shares one view model, while separate builds get separate ones.
 */
package net.welvetia.quotes.authorlist;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.authorlist.controllers.AuthorListActivity;
import net.welvetia.quotes.authorlist.controllers.AuthorListActivity_MembersInjector;
import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class DaggerAuthorListComponent implements AuthorListComponent {
  private Provider<IMasterDataService> masterDataServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  private Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private Provider<Gson> gsonProvider;
  private Provider<IAuthorListViewModel> providesAuthorListViewModelProvider;
  private MembersInjector<AuthorListActivity> authorListActivityMembersInjector;

  /**
   * The only way in is through Builder.build(), which has already checked that appComponent is
   * set.
   */
  private DaggerAuthorListComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: the four service providers must exist before the view-model factory is
   * created, and that provider must exist before the members injector, because each step captures
   * the fields assigned above it.
   */
  private void initialize(final Builder builder) {  
    // Each adapter copies the AppComponent reference once and asks it again on every get(), so any
    // caching is up to the AppComponent. A null answer throws here instead of reaching the view
    // model.
    this.masterDataServiceProvider = new Factory<IMasterDataService>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public IMasterDataService get() {
            return Preconditions.checkNotNull(
                appComponent.masterDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.localizationServiceProvider = new Factory<ILocalizationService>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public ILocalizationService get() {
            return Preconditions.checkNotNull(
                appComponent.localizationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.drawerMenuServiceProvider = new Factory<IDrawerMenuService>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public IDrawerMenuService get() {
            return Preconditions.checkNotNull(
                appComponent.drawerMenuService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider = new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ScopedProvider makes the first get() build the view model and every later get() return that
    // same instance, which is how this component honours @ActivityScope.
    this.providesAuthorListViewModelProvider = ScopedProvider.create(AuthorListModule_ProvidesAuthorListViewModelFactory.create(builder.authorListModule, masterDataServiceProvider, localizationServiceProvider, drawerMenuServiceProvider, gsonProvider));
    this.authorListActivityMembersInjector = AuthorListActivity_MembersInjector.create(providesAuthorListViewModelProvider);
  }

  @Override
  public void inject(AuthorListActivity activity) {  
    // Delegates to the injector built in initialize, which sets the activity's view model; a null
    // activity throws NullPointerException.
    authorListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AuthorListModule authorListModule;
    private AppComponent appComponent;

    private Builder() {  
    }

    public AuthorListComponent build() {  
      // A missing module is replaced with a fresh default, since AuthorListModule holds no state.
      // The AppComponent has no default, so building without it throws IllegalStateException
      // naming the class.
      if (authorListModule == null) {
        this.authorListModule = new AuthorListModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthorListComponent(this);
    }

    public Builder authorListModule(AuthorListModule authorListModule) {  
      // Passing null throws at once rather than silently falling back to the default module.
      this.authorListModule = Preconditions.checkNotNull(authorListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Null is rejected here; calling this again replaces the component set earlier.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
