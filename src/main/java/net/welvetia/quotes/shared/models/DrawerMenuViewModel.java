/*
 * Adapts the drawer menu service to position-based access for a drawer list. The service supplies
 * the ordered menu ids, a count for each and a stream of change events. This class turns a
 * position into a DrawerMenuItem with a localised title, a selected flag and count text.
 * Subclasses supply getCurrentDrawerMenuId, which decides which row is marked selected.
 */
package net.welvetia.quotes.shared.models;

import java.util.Locale;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.viewmodels.SubscriptionViewModel;

import rx.Observable;

public abstract class DrawerMenuViewModel extends SubscriptionViewModel implements IDrawerMenuViewModel {
    private final IDrawerMenuService mDrawerMenuService;
    private final ILocalizationService mLocalizationService;

    public DrawerMenuViewModel(IDrawerMenuService drawerMenuService,
                               ILocalizationService localizationService) {
        this.mDrawerMenuService = drawerMenuService;
        this.mLocalizationService = localizationService;
    }

    @Override
    public int getDrawerItemCount() {
        return mDrawerMenuService.getCount();
    }

    @Override
    public int getDrawerItemTypeCount() {
        // Two view types, ordinary items and separators, matching TYPE_DRAWER_ITEM and
        // TYPE_SEPARATE.
        return 2;
    }

    @Override
    public DrawerMenuItem getDrawerItemById(int itemId) {
        // Maps the menu id to its position first, then builds the row exactly as a lookup by
        // position would.
        return getDrawerItem(mDrawerMenuService.indexOf(itemId));
    }

    @Override
    public DrawerMenuItem getDrawerItem(int position) {
        int menuId = mDrawerMenuService.getItem(position);
        DrawerMenuItem drawerItem = new DrawerMenuItem();
        drawerItem.id = menuId;
        drawerItem.title = getTitle(drawerItem.id);
        // Recomputed on every call, so the selected flag follows getCurrentDrawerMenuId without
        // any stored state.
        drawerItem.isSelected = drawerItem.id == getCurrentDrawerMenuId();

        int count = mDrawerMenuService.getCountOf(drawerItem.id);

        // Counts above 999 are capped: 1500 shows "999+" and 42 shows "42". A count of zero or
        // below leaves the text null.
        if (count > 999) {
            drawerItem.itemCountText = "999+";
        } else if (count > 0) {
            drawerItem.itemCountText = String.format(Locale.getDefault(), "%d", count);
        } else {
            drawerItem.itemCountText = null;
        }
        return drawerItem;
    }

    @Override
    public int getDrawerItemType(int position) {
        int menuId = mDrawerMenuService.getItem(position);
        // Only MENU_SEPARATE maps to a separator; every other id, including unknown ones, is
        // treated as a normal item.
        switch (menuId) {
            case DrawerMenuItem.MENU_SEPARATE:
                return TYPE_SEPARATE;

            default:
                return TYPE_DRAWER_ITEM;
        }
    }

    @Override
    public Observable<Integer> onDrawerItemChanged() {
        return mDrawerMenuService.onItemChanged();
    }

    /**
     * Returns null for separators and a localised string for the listed ids. MENU_ACCOUNT has no
     * case, so asking for its title throws like any other unlisted id.
     */
    private String getTitle(@DrawerMenuItem.MenuItemId int menuId) {
        switch (menuId) {
            case DrawerMenuItem.MENU_SEPARATE:
                return null;
            case DrawerMenuItem.MENU_QUOTE:
                return mLocalizationService.localize("quotes.menu.list");
            case DrawerMenuItem.MENU_CATEGORY:
                return mLocalizationService.localize("menu.category");
            case DrawerMenuItem.MENU_AUTHOR:
                return mLocalizationService.localize("menu.author");
            case DrawerMenuItem.MENU_FAVORITE:
                return mLocalizationService.localize("menu.favorites");
            case DrawerMenuItem.MENU_FEEDBACK:
                return mLocalizationService.localize("menu.feedback");
            case DrawerMenuItem.MENU_ABOUT:
                return mLocalizationService.localize("menu.about");
            case DrawerMenuItem.MENU_RATE_APP:
                return mLocalizationService.localize("menu.rateapp");
            case DrawerMenuItem.MENU_CHANGE_LANGUAGE:
                return mLocalizationService.localize("menu.changelanguage");
        }
        throw new RuntimeException(String.format(Locale.getDefault(), "MenuId <%d> hasn't had a title", menuId));
    }
}
