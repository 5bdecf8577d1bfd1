/*
 * Checks the launch path under Robolectric with the backend that BackendTest provides. The splash
 * must load settings and then open BaseActivity. The main screen must show five navigation items
 * with SeriesFragment in the container. Selecting the browse item must swap GenresFragment into
 * the container.
 */
package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {

    @Test
    public void launcherLoadsSettingsThenOpensMainScreen() throws Exception {
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        Intent next = AppRunner.awaitNextActivity(splash, 10_000);
        assertNotNull("splash opened no screen", next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // Checked after the splash has moved on, so the settings must already be loaded when the
        // next screen is requested.
        assertNotNull(splash.appSettings.getSettings());

        BaseActivity main = AppRunner.launch(BaseActivity.class, next);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Five must match the number of items in the navigation menu; adding or removing an item
        // means changing this number.
        assertEquals(5, navigation.getMenu().size());
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(home instanceof app.ui.home.SeriesFragment);

        navigation.setSelectedItemId(R.id.navigation_browse);
        // Idles the main looper so that work posted by the selection, such as a fragment commit,
        // has run before the container is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof app.genres.GenresFragment);
    }
}
