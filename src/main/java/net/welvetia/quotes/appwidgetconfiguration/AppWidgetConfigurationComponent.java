/*
 * Activity-scoped Dagger component that injects the widget configuration activity. It combines
 * services exported by AppComponent with the view model from AppWidgetConfigurationModule.
 */
package net.welvetia.quotes.appwidgetconfiguration;

import dagger.Component;

import net.welvetia.quotes.appwidgetconfiguration.views.AppWidgetConfigurationActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(dependencies = { AppComponent.class }, modules = { AppWidgetConfigurationModule.class })
public interface AppWidgetConfigurationComponent {
    void inject(AppWidgetConfigurationActivity appWidgetConfigurationActivity);
}
