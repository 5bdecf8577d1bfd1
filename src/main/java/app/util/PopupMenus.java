package app.util;

import android.annotation.SuppressLint;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

/**
 * The app's popup menus (the episode row menus) show their items' icons. AppCompat's PopupMenu of
 * this build has no setForceShowIcon, so the menu is told to show its optional icons instead.
 */
public final class PopupMenus {

    private PopupMenus() {
    }

    /** Shows the icons of the menu's items, which a popup menu leaves hidden unless forced. */
    @SuppressLint("RestrictedApi")
    public static void forceShowIcon(PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }
}
