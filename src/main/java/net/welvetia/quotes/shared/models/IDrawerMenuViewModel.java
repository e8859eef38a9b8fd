/*
 * Contract a drawer list reads from: row count, row type and item per position, lookup by menu id,
 * the selected menu id, and an observable of change events.
 */
package net.welvetia.quotes.shared.models;

import android.support.annotation.IntDef;

import rx.Observable;

public interface IDrawerMenuViewModel {
    @IntDef({TYPE_DRAWER_ITEM, TYPE_SEPARATE})
    @interface DrawerItemType {
    }

    int TYPE_DRAWER_ITEM = 0;
    int TYPE_SEPARATE = 1;

    @DrawerItemType
    int getDrawerItemType(int position);

    int getDrawerItemTypeCount();

    @DrawerMenuItem.MenuItemId
    int getCurrentDrawerMenuId();

    DrawerMenuItem getDrawerItem(int position);

    DrawerMenuItem getDrawerItemById(int itemId);

    int getDrawerItemCount();

    Observable<Integer> onDrawerItemChanged();
}
