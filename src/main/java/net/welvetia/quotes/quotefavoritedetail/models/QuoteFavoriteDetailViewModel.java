/*
 * Pages through the user's favorite quotes in a detail view and supplies the drawer menu with the
 * favorites entry marked. The favorite ids are read once from the favorite service when the object
 * is built. getCount and getItem both index into that list, so positions run from 0 to getCount()
 * - 1. Each page's view model is built on demand from the master data and favorite services.
 */
package net.welvetia.quotes.quotefavoritedetail.models;

import java.util.List;

import net.welvetia.apps.localization.services.ILocalizationService;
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

public class QuoteFavoriteDetailViewModel extends DetailViewModel implements IQuoteFavoriteDetailViewModel, IDrawerMenu {

    private final IMasterDataService         mMasterDataService;
    private final IQuoteFavoriteService      mQuoteFavoriteService;
    private final IDrawerMenuService         mDrawerMenuService;
    private final ILocalizationService       mLocalizationService;

    /**
     * Holds the list reference returned by getIds at construction; later calls read this reference
     * and never ask the service again.
     */
    private final List<Integer>              mIds;

    public QuoteFavoriteDetailViewModel(IMasterDataService masterDataService,
            IQuoteFavoriteService quoteFavoriteService, IReportMistakeService reportMistakeService,
            IDrawerMenuService drawerMenuService, ILocalizationService localizationService) {
        // The same favorite service goes to the base class and into mQuoteFavoriteService, so both
        // see one service.
        super(quoteFavoriteService, reportMistakeService, localizationService);
        mMasterDataService = masterDataService;
        mQuoteFavoriteService = quoteFavoriteService;
        mDrawerMenuService = drawerMenuService;
        mLocalizationService = localizationService;

        mIds = mQuoteFavoriteService.getIds();
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel() {
        // Each call returns a new anonymous subclass whose only change is pinning the current menu
        // id to the favorites entry.
        return new DrawerMenuViewModel(mDrawerMenuService, mLocalizationService) {
            @Override
            public int getCurrentDrawerMenuId() {
                return DrawerMenuItem.MENU_FAVORITE;
            }
        };
    }

    @Override
    public int getCount() {
        // Zero when there are no favorites, so a pager shows no pages and never calls getItem.
        return mIds.size();
    }

    @Override
    public IQuoteDetailViewModel getItem(int position) {
        // The list index is the page position, e.g. position 2 loads the third favorite id; a
        // position outside 0..getCount()-1 makes List.get throw IndexOutOfBoundsException.
        return QuoteDetailViewModel.from(mIds.get(position), mMasterDataService,
                mQuoteFavoriteService);
    }
}
