/*
 * Drawer toggle that ties a DrawerLayout to a toolbar's navigation button for an activity, adding
 * nothing beyond ActionBarDrawerToggle.
 */
package app.ui.home;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // 0, 0: no content descriptions for the open and close states.
        super(activity, drawerLayout, toolbar, 0, 0);
    }
}
