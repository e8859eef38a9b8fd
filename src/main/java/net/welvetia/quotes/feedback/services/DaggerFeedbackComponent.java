/*
 * Wires the feedback screen's dependency graph from an AppComponent and a FeedbackModule. The
 * Builder collects both, initialize builds the providers in dependency order, and inject hands a
 * FeedbackActivity to a members injector fed by the view-model provider. Services taken from
 * AppComponent are fetched again on each get() with a null check. The feedback service and view
 * model are wrapped in ScopedProvider, so one component instance creates each of them only once.
 */
package net.welvetia.quotes.feedback.services;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.feedback.controllers.FeedbackActivity;
import net.welvetia.quotes.feedback.controllers.FeedbackActivity_MembersInjector;
import net.welvetia.quotes.feedback.models.IFeedbackViewModel;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

import retrofit2.Retrofit;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<IApplicationService> applicationServiceProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<IFeedbackService> providesFeedbackServiceProvider;
  private Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private Provider<ILocalizationService> localizationServiceProvider;
  private Provider<IFeedbackViewModel> providesViewModelProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * The assert only fires when Java assertions are enabled; build() is the only caller and always
   * passes its own Builder.
   */
  private DaggerFeedbackComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields assigned above it, so moving the
   * retrofit or localization providers below their users would pass null providers into the
   * factories.
   */
  private void initialize(final Builder builder) {  
    this.applicationServiceProvider = new Factory<IApplicationService>() {
      // Each anonymous factory copies the AppComponent when initialize runs, so later calls on the
      // same Builder do not change what this component uses.
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public IApplicationService get() {
        return Preconditions.checkNotNull(
        appComponent.applicationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
        appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider memoizes the first result, so every get() on this component returns the same
    // feedback service, built from the one Retrofit obtained on that first call.
    this.providesFeedbackServiceProvider = ScopedProvider.create(FeedbackModule_ProvidesFeedbackServiceFactory.create(builder.feedbackModule, retrofitProvider));
    this.drawerMenuServiceProvider = new Factory<IDrawerMenuService>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public IDrawerMenuService get() {
        return Preconditions.checkNotNull(
        appComponent.drawerMenuService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localizationServiceProvider = new Factory<ILocalizationService>() {
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ILocalizationService get() {
        return Preconditions.checkNotNull(
        appComponent.localizationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providesViewModelProvider = ScopedProvider.create(FeedbackModule_ProvidesViewModelFactory.create(builder.feedbackModule, applicationServiceProvider, providesFeedbackServiceProvider, drawerMenuServiceProvider, localizationServiceProvider));
    this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(providesViewModelProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;
    private AppComponent appComponent;
  
    private Builder() {
      
    }
  
    public FeedbackComponent build() {
      // FeedbackModule has a no-argument constructor, so it is optional here; AppComponent has no
      // default and must be supplied.
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }
  
    /**
     * Preconditions.checkNotNull throws on null, so these setters can never set a builder field
     * back to null.
     */
    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
