/*
 * Builds the object graph for the favourite quote detail screen. The builder collects an
 * AppComponent and an optional module, the constructor wires every provider once, and inject hands
 * that wiring to an activity. Five service providers forward to the AppComponent, and the view
 * model provider combines them through the module factory. The members injector is built on top of
 * that view model provider. Because the view model provider is scoped, one component yields a
 * single cached view model for its whole life.
 */
package net.welvetia.quotes.quotefavoritedetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritedetail.controllers.QuoteFavoriteDetailActivity;
import net.welvetia.quotes.quotefavoritedetail.controllers.QuoteFavoriteDetailActivity_MembersInjector;
import net.welvetia.quotes.quotefavoritedetail.models.IQuoteFavoriteDetailViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class DaggerQuoteFavoriteDetailComponent implements QuoteFavoriteDetailComponent {
  /**
   * Each of the five service providers calls the matching AppComponent method on every get() and
   * keeps nothing itself.
   */
  private Provider<IMasterDataService> masterDataServiceProvider;

  private Provider<IQuoteFavoriteService> favoriteServiceProvider;

  private Provider<IReportMistakeService> reportMistakeServiceProvider;

  private Provider<IDrawerMenuService> drawerMenuServiceProvider;

  private Provider<ILocalizationService> localizationServiceProvider;

  /**
   * Scoped: it holds one view model per component instance, shared by every caller of get().
   */
  private Provider<IQuoteFavoriteDetailViewModel> providesViewModelProvider;

  private MembersInjector<QuoteFavoriteDetailActivity> quoteFavoriteDetailActivityMembersInjector;

  /**
   * Only the builder calls this, and build() has already checked that appComponent is set; the
   * assert runs only when Java assertions are enabled.
   */
  private DaggerQuoteFavoriteDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the service providers must exist before the view model factory is created,
   * because create receives their current field values, and the injector needs the finished view
   * model provider; reordering would pass null providers.
   */
  private void initialize(final Builder builder) {
    this.masterDataServiceProvider =
        new Factory<IMasterDataService>() {
          // Copies builder.appComponent when the anonymous factory is constructed, so later
          // changes to the builder never reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IMasterDataService get() {
            // A null result from the AppComponent raises a NullPointerException with this message
            // instead of reaching the view model.
            return Preconditions.checkNotNull(
                appComponent.masterDataService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.favoriteServiceProvider =
        new Factory<IQuoteFavoriteService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IQuoteFavoriteService get() {
            return Preconditions.checkNotNull(
                appComponent.favoriteService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.reportMistakeServiceProvider =
        new Factory<IReportMistakeService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IReportMistakeService get() {
            return Preconditions.checkNotNull(
                appComponent.reportMistakeService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.drawerMenuServiceProvider =
        new Factory<IDrawerMenuService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IDrawerMenuService get() {
            return Preconditions.checkNotNull(
                appComponent.drawerMenuService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.localizationServiceProvider =
        new Factory<ILocalizationService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ILocalizationService get() {
            return Preconditions.checkNotNull(
                appComponent.localizationService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // ScopedProvider keeps the first view model the factory creates and returns it on later calls.
    this.providesViewModelProvider =
        ScopedProvider.create(
            QuoteFavoriteDetailModule_ProvidesViewModelFactory.create(
                builder.quoteFavoriteDetailModule,
                masterDataServiceProvider,
                favoriteServiceProvider,
                reportMistakeServiceProvider,
                drawerMenuServiceProvider,
                localizationServiceProvider));
    this.quoteFavoriteDetailActivityMembersInjector =
        QuoteFavoriteDetailActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(QuoteFavoriteDetailActivity object) {
    // Every call goes through the single injector created in initialize.
    quoteFavoriteDetailActivityMembersInjector.injectMembers(object);
  }

  public static final class Builder {
    private QuoteFavoriteDetailModule quoteFavoriteDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a new instance. The AppComponent is required, so
     * build() without appComponent(...) throws IllegalStateException naming AppComponent.
     */
    public QuoteFavoriteDetailComponent build() {
      if (quoteFavoriteDetailModule == null) {
        this.quoteFavoriteDetailModule = new QuoteFavoriteDetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuoteFavoriteDetailComponent(this);
    }

    public Builder quoteFavoriteDetailModule(QuoteFavoriteDetailModule quoteFavoriteDetailModule) {
      // Passing null fails at once with NullPointerException rather than being replaced by the
      // default in build().
      this.quoteFavoriteDetailModule = Preconditions.checkNotNull(quoteFavoriteDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
