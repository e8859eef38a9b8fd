/*
 * Singleton Dagger component built from AppModule that exposes the Application, Retrofit, Gson and
 * the app's service interfaces, so dependent components or callers can pull them from one graph.
 * Bindings that AppModule does not declare itself, such as Retrofit, Gson, localization and
 * favorites, come from the modules it includes. Each @Singleton binding is created once per
 * component instance.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    Application application();
    Retrofit retrofit();
    Gson gson();

    IDataStoreService dataStoreService();
    ILocalizationService localizationService();
    IQuoteFavoriteService favoriteService();
    IMasterDataService masterDataService();
    IAppWidgetService appWidgetService();
    IStatisticService statisticService();
    IViewedDataService viewedDataService();
    IDrawerMenuService drawerMenuService();
    // AppModule gives this binding no scope, so each call builds a new report-mistake service.
    IReportMistakeService reportMistakeService();

    IApplicationService applicationService();

}
