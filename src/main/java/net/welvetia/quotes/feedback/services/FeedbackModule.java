/*
 * Dagger module supplying the feedback view model and service; both are @ActivityScope, so within
 * one component each is created once and shared.
 */
package net.welvetia.quotes.feedback.services;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.feedback.models.FeedbackViewModel;
import net.welvetia.quotes.feedback.models.IFeedbackViewModel;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

import retrofit2.Retrofit;

@dagger.Module
public class FeedbackModule {
    @Provides @ActivityScope
    public IFeedbackViewModel providesViewModel(IApplicationService applicationService, IFeedbackService feedbackService,
                                         IDrawerMenuService drawerMenuService, ILocalizationService localizationService) {
        return new FeedbackViewModel(applicationService, feedbackService, drawerMenuService, localizationService);
    }

    @Provides @ActivityScope
    public IFeedbackService providesFeedbackService(Retrofit retrofit) {
        return new FeedbackService(new FeedbackApiService(retrofit));
    }
}
