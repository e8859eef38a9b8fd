/*
 * Plain holder for one navigation drawer row: its menu id, localised title, whether it is the
 * current screen, and an optional count label. The MENU_ constants are the allowed ids, checked by
 * lint through the MenuItemId IntDef. MENU_SEPARATE marks a divider row.
 */
package net.welvetia.quotes.shared.models;

import android.support.annotation.IntDef;

public class DrawerMenuItem {
    @IntDef({MENU_QUOTE, MENU_CATEGORY, MENU_AUTHOR, MENU_FAVORITE, MENU_ACCOUNT, MENU_FEEDBACK, MENU_ABOUT, MENU_SEPARATE, MENU_RATE_APP, MENU_CHANGE_LANGUAGE})
    public @interface MenuItemId {

    }

    public static final int MENU_SEPARATE = -1;

    public static final int MENU_QUOTE = 1;
    public static final int MENU_CATEGORY = 2;
    public static final int MENU_AUTHOR = 3;
    public static final int MENU_FAVORITE = 4;
    public static final int MENU_ACCOUNT = 8;
    public static final int MENU_FEEDBACK = 9;
    public static final int MENU_ABOUT = 10;
    public static final int MENU_RATE_APP = 11;
    public static final int MENU_CHANGE_LANGUAGE = 12;

    @MenuItemId
    public int id;

    public String title;

    public boolean isSelected;
    public String itemCountText;
}
