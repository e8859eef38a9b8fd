/*
 * Supplies the navigation drawer's fixed list of item ids and a count for each item. The
 * constructor builds one list in display order, and getItem, indexOf and getCount all read that
 * list. getCountOf asks the favorite service for the favorite item's count. onItemChanged forwards
 * the favorite service's onFavoriteSuccess stream.
 */
package net.welvetia.quotes.shared.services;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.models.DrawerMenuItem;

import rx.Observable;

public class DrawerMenuService implements IDrawerMenuService {
    private final IQuoteFavoriteService mFavoriteService;
    @DrawerMenuItem.MenuItemId
    private final List<Integer> mDrawerMenuItems;

    public DrawerMenuService(final IQuoteFavoriteService favoriteService) {
        mFavoriteService = favoriteService;

        // Menu item ids in display order
        mDrawerMenuItems = new ArrayList<>();
        mDrawerMenuItems.add(DrawerMenuItem.MENU_QUOTE);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_CATEGORY);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_AUTHOR);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_FAVORITE);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_SEPARATE);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_FEEDBACK);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_RATE_APP);
        mDrawerMenuItems.add(DrawerMenuItem.MENU_CHANGE_LANGUAGE);
    }

    @Override
    public int getCount() {
        return mDrawerMenuItems.size();
    }

    @Override
    public int getCountOf(@DrawerMenuItem.MenuItemId int id) {
        // Only the favorite item has a count; every other id, the separator included, falls
        // through to 0.
        switch (id) {
            case DrawerMenuItem.MENU_FAVORITE:
                return mFavoriteService.getCount();
        }

        return 0;
    }

    @Override
    @DrawerMenuItem.MenuItemId
    public int getItem(int position) {
        return mDrawerMenuItems.get(position);
    }

    @Override
    public int indexOf(@DrawerMenuItem.MenuItemId int id) {
        // An id not in the list gives -1, as List.indexOf does.
        return mDrawerMenuItems.indexOf(id);
    }

    @Override
    public Observable<Integer> onItemChanged() {
        return mFavoriteService.onFavoriteSuccess();
    }
}
