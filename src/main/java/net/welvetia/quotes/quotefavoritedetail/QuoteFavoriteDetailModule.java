/*
 * Supplies the favourite detail view model by passing five services, resolved elsewhere in the
 * graph, straight into the QuoteFavoriteDetailViewModel constructor.
 */
package net.welvetia.quotes.quotefavoritedetail;

import dagger.Module;
import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefavoritedetail.models.IQuoteFavoriteDetailViewModel;
import net.welvetia.quotes.quotefavoritedetail.models.QuoteFavoriteDetailViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

@Module
public class QuoteFavoriteDetailModule {
    /**
     * The public no-argument constructor lets the component builder create a default module when
     * none is supplied.
     */
    public QuoteFavoriteDetailModule() {}

    /**
     * Each call constructs a new view model. The single instance per component comes from the
     * ScopedProvider that wraps this method's factory, not from this body.
     */
    @Provides @ActivityScope
    public IQuoteFavoriteDetailViewModel providesViewModel(
            IMasterDataService masterDataService,
            IQuoteFavoriteService quoteFavoriteService,
            IReportMistakeService reportMistakeService,
            IDrawerMenuService drawerMenuService,
            ILocalizationService localizationService) {

        return new QuoteFavoriteDetailViewModel(
                masterDataService,
                quoteFavoriteService,
                reportMistakeService,
                drawerMenuService,
                localizationService);
    }
}
