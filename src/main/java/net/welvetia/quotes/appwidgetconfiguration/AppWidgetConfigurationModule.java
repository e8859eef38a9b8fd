/*
 * Builds the widget configuration view model from the master data, app widget and localization
 * services. Because the method is marked @ActivityScope, the generated component wraps it in a
 * ScopedProvider. One view model is therefore created per component instance and reused for every
 * injection.
 */
package net.welvetia.quotes.appwidgetconfiguration;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.AppWidgetConfigurationViewModel;
import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;

@dagger.Module
public class AppWidgetConfigurationModule {
    @Provides
    @ActivityScope
    public IAppWidgetConfigurationViewModel providesViewModel(IMasterDataService masterDataService, IAppWidgetService appWidgetService, ILocalizationService localizationService) {
        return new AppWidgetConfigurationViewModel(masterDataService, appWidgetService, localizationService);
    }
}
