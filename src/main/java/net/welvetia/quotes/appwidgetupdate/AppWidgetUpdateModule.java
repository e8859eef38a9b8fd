/*
 * Tells the injector how to build the widget view model from the master data, widget and
 * localization services.
 */
package net.welvetia.quotes.appwidgetupdate;

import dagger.Module;
import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.viewmodels.AppWidgetViewModel;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;

@Module
public class AppWidgetUpdateModule {

    /**
     * Scoped to ActivityScope, so a component calls this once and hands the same
     * AppWidgetViewModel to every injection it performs, while a new component builds a new one.
     */
    @Provides
    @ActivityScope
    public IAppWidgetViewModel providesViewModel(IMasterDataService masterDataService,
                                          IAppWidgetService appWidgetService,
                                          ILocalizationService localizationService) {
        return new AppWidgetViewModel(masterDataService, appWidgetService, localizationService);
    }
}
