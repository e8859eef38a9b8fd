/*
 * Declares the activity-scoped component that assembles the widget-detail view model from
 * AppWidgetDetailModule and AppComponent services, then injects it into AppWidgetDetailActivity.
 */
package net.welvetia.quotes.appwidgetdetail;

import dagger.Component;

import net.welvetia.quotes.appwidgetdetail.controllers.AppWidgetDetailActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(modules = AppWidgetDetailModule.class, dependencies = AppComponent.class)
public interface AppWidgetDetailComponent {
    void inject(AppWidgetDetailActivity activity);
}
