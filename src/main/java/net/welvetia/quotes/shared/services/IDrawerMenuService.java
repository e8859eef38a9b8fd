/*
 * Declares the drawer's items by position and id, a count per item, and a stream of item changes.
 */
package net.welvetia.quotes.shared.services;

import net.welvetia.quotes.shared.models.DrawerMenuItem;

import rx.Observable;

public interface IDrawerMenuService {
    int getCount();

    int getCountOf(@DrawerMenuItem.MenuItemId int id);

    @DrawerMenuItem.MenuItemId
    int getItem(int position);

    int indexOf(@DrawerMenuItem.MenuItemId int id);

    Observable<Integer> onItemChanged();
}
