/*
 * Supplies the app-widget detail screen with its pages and drawer menu, and reuses DetailViewModel
 * for favorite, mistake-report and localization handling. The pager reads getCount and getItem,
 * and both go to the widget service. The count comes from that service directly. Each page is
 * built from the quote id stored at that position in its ids() list, together with the master data
 * and favorite services. The drawer menu is created on demand and always reports the favorite
 * entry as current.
 */
package net.welvetia.quotes.appwidgetdetail.models;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.quotedetail.viewmodels.DetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IQuoteDetailViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.QuoteDetailViewModel;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

public class AppWidgetDetailViewModel extends DetailViewModel implements IAppWidgetDetailViewModel, IDrawerMenu {

    private final ILocalizationService mLocalizationService;
    private final IMasterDataService mMasterDataService;
    private final IQuoteFavoriteService mFavoriteService;
    private final IAppWidgetService mAppWidgetService;
    private final IDrawerMenuService mDrawerMenuService;

    public AppWidgetDetailViewModel(IAppWidgetService appWidgetService,
                                    IQuoteFavoriteService quoteFavoriteService,
                                    IMasterDataService masterDataService,
                                    IReportMistakeService reportMistakeService,
                                    IDrawerMenuService drawerMenuService,
                                    ILocalizationService localizationService) {
        // The favorite and localization services go both to the superclass and to these fields,
        // because getItem and getDrawerMenuViewModel also need them here.
        super(quoteFavoriteService, reportMistakeService, localizationService);
        mFavoriteService = quoteFavoriteService;
        mMasterDataService = masterDataService;
        mAppWidgetService = appWidgetService;
        mDrawerMenuService = drawerMenuService;
        mLocalizationService = localizationService;
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel() {
        // Each call returns a new anonymous DrawerMenuViewModel whose current id is fixed to
        // MENU_FAVORITE, so this screen always reports the favorite entry as the current one.
        return new DrawerMenuViewModel(mDrawerMenuService, mLocalizationService) {
            @Override
            public int getCurrentDrawerMenuId() {
                // Return current drawer menu id
                return DrawerMenuItem.MENU_FAVORITE;
            }
        };
    }

    @Override
    public int getCount() {
        return mAppWidgetService.getCount();
    }

    /**
     * Each call builds a new view model from the widget service's quote id at that position in
     * ids().
     */
    @Override
    public IQuoteDetailViewModel getItem(int position) {
        return QuoteDetailViewModel.from(mAppWidgetService.ids().get(position), mMasterDataService, mFavoriteService);
    }
}
