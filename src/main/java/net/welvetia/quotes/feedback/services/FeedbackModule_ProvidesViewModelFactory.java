/*
 * Generated factory that builds the feedback view model by pulling one instance from each of four
 * dependency providers and passing them to FeedbackModule.providesViewModel. It holds only
 * providers, so nothing is resolved until get() runs, and each get() calls the module again. Reuse
 * comes from the ScopedProvider that DaggerFeedbackComponent wraps around it.
 */
package net.welvetia.quotes.feedback.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.feedback.models.IFeedbackViewModel;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public final class FeedbackModule_ProvidesViewModelFactory implements Factory<IFeedbackViewModel> {
  private final FeedbackModule module;
  private final Provider<IApplicationService> applicationServiceProvider;
  private final Provider<IFeedbackService> feedbackServiceProvider;
  private final Provider<IDrawerMenuService> drawerMenuServiceProvider;
  private final Provider<ILocalizationService> localizationServiceProvider;

  public FeedbackModule_ProvidesViewModelFactory(FeedbackModule module, Provider<IApplicationService> applicationServiceProvider, Provider<IFeedbackService> feedbackServiceProvider, Provider<IDrawerMenuService> drawerMenuServiceProvider, Provider<ILocalizationService> localizationServiceProvider) {  
    // These asserts check arguments only when assertions are enabled; with them off, a null
    // provider is accepted here and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert applicationServiceProvider != null;
    this.applicationServiceProvider = applicationServiceProvider;
    assert feedbackServiceProvider != null;
    this.feedbackServiceProvider = feedbackServiceProvider;
    assert drawerMenuServiceProvider != null;
    this.drawerMenuServiceProvider = drawerMenuServiceProvider;
    assert localizationServiceProvider != null;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public IFeedbackViewModel get() {  
    // Provider order must match the parameter order of providesViewModel; the feedback-service
    // provider is itself scoped, so repeated calls reuse one IFeedbackService even though each
    // call creates a new view model.
    return Preconditions.checkNotNull(
        module.providesViewModel(applicationServiceProvider.get(), feedbackServiceProvider.get(), drawerMenuServiceProvider.get(), localizationServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFeedbackViewModel> create(FeedbackModule module, Provider<IApplicationService> applicationServiceProvider, Provider<IFeedbackService> feedbackServiceProvider, Provider<IDrawerMenuService> drawerMenuServiceProvider, Provider<ILocalizationService> localizationServiceProvider) {  
    return new FeedbackModule_ProvidesViewModelFactory(module, applicationServiceProvider, feedbackServiceProvider, drawerMenuServiceProvider, localizationServiceProvider);
  }
};
