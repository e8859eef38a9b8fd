/*
 * Backs the favorites list screen by passing counts, items and the pending-delete state through to
 * the favorite service and fetching every label from the localization service. Deleting takes two
 * steps: setPendingToDeleteObject marks a quote, then cancelPendingObject restores it or
 * processPendingObject commits it. Only one quote is pending at a time, because marking a new one
 * first commits the previous one. Items are built on demand from the service's id list, so
 * positions follow that list.
 */
package net.welvetia.quotes.quotefavoritelist.viewmodels;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.QuoteListItemViewModel;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;
import net.welvetia.quotes.shared.viewmodels.LanguageSelectionViewModel;

public class QuoteFavoriteListViewModel extends LanguageSelectionViewModel implements IQuoteFavoriteListViewModel, IDrawerMenu  {
    private final IMasterDataService mMasterDataService;
    private final IQuoteFavoriteService mFavoriteService;
    private final IViewedDataService mViewedDataService;
    private final IDrawerMenuService mDrawerMenuService;
    private final ILocalizationService mLocalizationService;

    public QuoteFavoriteListViewModel(IMasterDataService masterDataService,
                                      IQuoteFavoriteService favoriteService,
                                      IViewedDataService viewedDataService,
                                      IDrawerMenuService drawerMenuService,
                                      ILocalizationService localizationService) {
        super(localizationService);

        mMasterDataService = masterDataService;
        mFavoriteService = favoriteService;
        mViewedDataService = viewedDataService;
        mDrawerMenuService = drawerMenuService;

        mLocalizationService = localizationService;
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel() {
        // An anonymous subclass fixes the highlighted drawer entry to the favorites item, and a
        // new instance is built on each call.
        return new DrawerMenuViewModel(mDrawerMenuService, mLocalizationService) {
            public int getCurrentDrawerMenuId() {
                return DrawerMenuItem.MENU_FAVORITE;
            }
        };
    }

    public int getCount() {
        return mFavoriteService.getCount();
    }

    public Quote getPendingToDeleteObject() {
        return mFavoriteService.getPendingToDeleteObject();
    }

    public void setPendingToDeleteObject(Quote favorite) {
        // Any earlier pending quote is committed first, so marking B while A still waits for undo
        // makes A's removal final and leaves only B undoable.
        processPendingObject();

        mFavoriteService.setPendingToDeleteObject(favorite);
    }

    public String getTextOfNoFavoritesMessage() {
        return mLocalizationService.localize("favorites.nofavorites.message");
    }

    public String getTextOfNoFavoritesTitle() {
        return mLocalizationService.localize("favorites.nofavorites.title");
    }

    /**
     * The position indexes the service's id list and must be below getCount().
     */
    public IQuoteListItemViewModel getItem(int position) {
        // Each call builds a new item view model that wraps the favorite id at that index,
        // together with the services passed in here.
        return new QuoteListItemViewModel(
                mFavoriteService.getIds().get(position),
                mFavoriteService,
                mMasterDataService,
                mViewedDataService);
    }

    public String textOfActionBar() {
        return mLocalizationService.localize("menu.favorites");
    }

    /**
     * The boolean comes straight from the service, and the activity reinserts the row only when it
     * is true.
     */
    public boolean cancelPendingObject() {
        return mFavoriteService.cancelPendingToDeleteObject();
    }

    public boolean processPendingObject() {
        // When nothing is pending this returns false without calling the service, so onPause and
        // the snackbar's detach handler can both call it after a quote was already committed.
        Quote quote = mFavoriteService.getPendingToDeleteObject();
        if (quote == null) {
            return false;
        }

        return mFavoriteService.processPendingToDeleteObject();
    }

    public String textOfDeleteMessage() {
        return mLocalizationService.localize("favorites.deleted");
    }

    public String textOfUndoButton() {
        return mLocalizationService.localize("general.undo");
    }
}
