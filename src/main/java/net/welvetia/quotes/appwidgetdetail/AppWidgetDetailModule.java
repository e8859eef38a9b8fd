/*
 * Supplies the widget-detail view model to AppWidgetDetailComponent by wrapping six services taken
 * from AppComponent in a new AppWidgetDetailViewModel.
 */
package net.welvetia.quotes.appwidgetdetail;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetdetail.models.AppWidgetDetailViewModel;
import net.welvetia.quotes.appwidgetdetail.models.IAppWidgetDetailViewModel;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

@dagger.Module
public class AppWidgetDetailModule {

    @Provides
    @ActivityScope
    public IAppWidgetDetailViewModel providesViewModel(
            IAppWidgetService appWidgetService,
            IQuoteFavoriteService favoriteService,
            IMasterDataService masterDataService,
            IDrawerMenuService drawerMenuService, IReportMistakeService reportMistakeService,
            ILocalizationService localizationService) {
        // The constructor takes reportMistakeService before drawerMenuService, the reverse of this
        // method's parameter order, so any edit here must follow the constructor's order.
        return new AppWidgetDetailViewModel(appWidgetService, favoriteService, masterDataService, reportMistakeService, drawerMenuService, localizationService);
    }
}
