/*
 * Dagger component for the feedback screen, scoped per activity and depending on AppComponent for
 * shared services; Dagger generates DaggerFeedbackComponent from it.
 */
package net.welvetia.quotes.feedback.services;

import dagger.Component;

import net.welvetia.quotes.feedback.controllers.FeedbackActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
