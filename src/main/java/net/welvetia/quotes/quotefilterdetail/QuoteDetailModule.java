/*
 * Supplies the detail screen's view model for one filter string that is fixed when the module is
 * constructed. The filter is stored as given, null included, and is passed along with the injected
 * services into a new QuoteFilterDetailViewModel.
 */
package net.welvetia.quotes.quotefilterdetail;

import com.google.gson.Gson;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.quotefilterdetail.models.QuoteFilterDetailViewModel;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.services.ActivityScope;

@dagger.Module
public class QuoteDetailModule {

    private final String mFilter;

    public QuoteDetailModule(String filter) {
        mFilter = filter;
    }

    @Provides
    @ActivityScope
    public IDetailViewModel providesViewModel(IMasterDataService masterDataService, IQuoteFavoriteService quoteFavoriteService, IReportMistakeService reportMistakeService, ILocalizationService localizationService, Gson gson) {
        // The arguments are reordered here: the view model's constructor takes the favorite
        // service before the master data service, with the filter first.
        return new QuoteFilterDetailViewModel(mFilter, quoteFavoriteService, masterDataService, reportMistakeService, localizationService, gson);
    }
}
