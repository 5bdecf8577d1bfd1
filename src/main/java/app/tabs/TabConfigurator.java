package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.browse.BrowseFragment;

/**
 * Names the tabs of a pager. Kind 7 (the favourites screen, BrowseFragment): movies, series, then
 * animes when the anime tab is enabled, then streaming (the pages BrowseFragment adds, in order).
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final int kind;

    public TabConfigurator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind != 7) {
            return;
        }
        BrowseFragment fragment = (BrowseFragment) owner;
        boolean animeTab = fragment.repository.getSettings().getAnimeEnabled() == 1;
        if (position == 0) {
            tab.setText("Movies");
        } else if (position == 1) {
            tab.setText("Series");
        } else if (position == 2 && animeTab) {
            tab.setText("Animes");
        } else {
            tab.setText("Streaming");
        }
    }
}
