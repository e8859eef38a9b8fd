/*
 * Dagger module that wires the app's service graph from the Application passed to its constructor,
 * taking network, localization and favorite bindings from its three included modules. Every
 * provider except the report-mistake one is @Singleton, so the component creates each such service
 * once and shares it. Storage flows from the preference-backed IDataStoreService into the
 * master-data, widget, viewed-data and statistic stores. The statistic service is itself an input
 * to the master-data service, so Dagger builds it first.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.datastore.services.ISerializer;
import net.welvetia.apps.datastore.services.PreferenceStoreService;
import net.welvetia.quotes.shared.appwidget.services.AppWidgetService;
import net.welvetia.quotes.shared.appwidget.services.AppWidgetStore;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.FavoriteModule;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.localization.LocalizationModule;
import net.welvetia.quotes.shared.masterdata.models.MasterDataStore;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.services.MasterDataApiService;
import net.welvetia.quotes.shared.masterdata.services.MasterDataService;
import net.welvetia.quotes.shared.network.NetworkModule;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.services.ReportMistakeApiService;
import net.welvetia.quotes.shared.quotedetail.services.ReportMistakeService;

import retrofit2.Retrofit;

@Module(
    includes = {
        NetworkModule.class,
        LocalizationModule.class,
        FavoriteModule.class
    }
)
public class AppModule {

    // Set once by the constructor; providesApplication returns it, which is how Application enters
    // the graph for the other providers.
    Application mApplication;
    public AppModule(Application application) { mApplication = application; }

    @Provides @Singleton
    public IDataStoreService providesStoreService(Application app, ISerializer<String> ser) {
        return new PreferenceStoreService(app, ser);
    }

    @Provides
    public IReportMistakeService provideReportMistakeService(IApplicationService applicationService, IMasterDataService masterDataService) {
        return new ReportMistakeService(
            applicationService,
            masterDataService,
            new ReportMistakeApiService()
        );
    }

    @Provides @Singleton
    IMasterDataService providesMasterDataService(Application app, Gson gson, Retrofit retrofit, IDataStoreService storeService, IStatisticService statisticService) {
        return new MasterDataService(
            new MasterDataApiService(retrofit),
            new MasterDataStore(app, gson, storeService),
            statisticService
        );
    }

    @Provides @Singleton
    IDrawerMenuService providesDrawerMenuService(IQuoteFavoriteService favoriteService) {
        return new DrawerMenuService(favoriteService);
    }

    @Provides @Singleton
    IAppWidgetService providesAppWidgetService(IMasterDataService masterDataService, IQuoteFavoriteService favoriteService, IDataStoreService storeService) {
        return new AppWidgetService(masterDataService, favoriteService, new AppWidgetStore(storeService));
    }

    @Provides @Singleton
    IViewedDataService providesSeenDataService(IDataStoreService storeService) {
        return new ViewedDataService(new ViewedDataStore(storeService));
    }

    @Provides @Singleton
    IApplicationService provideApplicationService() {
        return new ApplicationService(mApplication);
    }

    @Provides @Singleton
    IStatisticService providesStatisticService(Gson gson, IDataStoreService storeService) {
        return new StatisticService(new StatisticStore(gson, storeService));
    }

    @Provides @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
