/*
 * Supplies the list screen's view models within one activity scope. providesViewModel passes six
 * services to a new QuoteListViewModel in the order its constructor takes them, and
 * providesFilterService creates a FilterViewModel over Gson. Both methods create a new object on
 * every call; the @ActivityScope mark is what lets a scoped component keep one instance for each
 * component.
 */
package net.welvetia.quotes.quotefilterlist;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.quotefilterlist.viewmodels.QuoteListViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.FilterViewModel;
import net.welvetia.quotes.shared.masterdata.models.IFilterViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;

@Module()
public class QuoteListModule {

    /**
     * Every argument comes from the component's graph; in DaggerQuoteListComponent, the factories
     * reject a null from AppComponent before it reaches this method.
     */
    @Provides
    @ActivityScope
    public IQuoteListViewModel providesViewModel(IMasterDataService masterDataService,
                                                 IQuoteFavoriteService favoriteService,
                                                 ILocalizationService localizationService,
                                                 IViewedDataService viewedDataService,
                                                 IDrawerMenuService drawerMenuService,
                                                 Gson gson) {
        return new QuoteListViewModel(masterDataService,
                favoriteService,
                localizationService,
                viewedDataService,
                drawerMenuService,
                gson);
    }

    @Provides
    @ActivityScope
    public IFilterViewModel providesFilterService(Gson gson) {
        return new FilterViewModel(gson);
    }
}
