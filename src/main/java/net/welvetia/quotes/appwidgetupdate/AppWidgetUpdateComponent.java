/*
 * Declares the injector for the widget provider and the widget update service. It takes shared
 * services from AppComponent, builds the view model through AppWidgetUpdateModule, and keeps one
 * view model per component instance under ActivityScope.
 */
package net.welvetia.quotes.appwidgetupdate;

import dagger.Component;

import net.welvetia.quotes.appwidgetupdate.views.WidgetProvider;
import net.welvetia.quotes.appwidgetupdate.views.WidgetUpdateService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(
        dependencies = {
                AppComponent.class
        },
        modules = {
                AppWidgetUpdateModule.class,
        }
)
public interface AppWidgetUpdateComponent {
    void inject(WidgetProvider widgetProvider);
    void inject(WidgetUpdateService widgetUpdateService);
}
