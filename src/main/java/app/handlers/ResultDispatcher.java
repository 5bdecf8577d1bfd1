/*
 * Supplies paging and activity-result callbacks whose behaviour is chosen by kind. As a function,
 * it turns a string key into a LiveData of paged lists: kinds 0 and 1 ask the target's repository
 * for a data source factory for that key, while kind 2 and every other kind build a new media
 * source factory from the key and the repository's app context. Each call builds a fresh LiveData
 * with the target's paged list config, so callers that map over changing keys get a new paged
 * stream per key.
 */
package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import androidx.arch.core.util.Function;

import settings.AppContext;
import app.data.ItemDataSourceFactory;
import app.listing.ListingViewModel;
import app.paging.MediaSourceFactoryThird;
import app.paging.MediaSourceFactorySecond;

import androidx.paging.PagedList;
import androidx.paging.DataSource;

import app.genres.NetworkAdapter;
import androidx.paging.LivePagedListBuilder;

public final class ResultDispatcher implements ActivityResultCallback, Function {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be the type its kind expects; a mismatch throws ClassCastException at the
     * first cast.
     */
    public final Object apply(Object key) {
        switch (this.kind) {
            case 0: {
                NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
                String networkId = (String) key;
                ItemDataSourceFactory factory = networkAdapter.repository.getDataSourceFactory(networkId);
                PagedList.Config config = networkAdapter.pagedConfig;
                // A null paged config fails here.
                return new LivePagedListBuilder<>((DataSource.Factory) factory, config).build();
            }
            // Same flow as kind 0, reading the repository and config from a listing view model.
            case 1: {
                ListingViewModel listingViewModel = (ListingViewModel) this.target;
                String networkId = (String) key;
                ItemDataSourceFactory factory2 = listingViewModel.repository.getDataSourceFactory(networkId);
                PagedList.Config config2 = listingViewModel.pagedConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) factory2, config2).build();
            }
            case 2: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                String categoryId = (String) key;
                AppContext appContext = easyPlexMainPlayer.mediaRepository.appContext;
                MediaSourceFactorySecond mediaSourceFactorySecond = new MediaSourceFactorySecond(categoryId, appContext);
                PagedList.Config config3 = easyPlexMainPlayer.pagedConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) mediaSourceFactorySecond, config3).build();
            }
            // Any kind other than 0, 1 or 2 lands here and expects a genres view model target.
            default: {
                GenresViewModel genresViewModel = (GenresViewModel) this.target;
                String categoryId = (String) key;
                AppContext appContext2 = genresViewModel.mediaRepository.appContext;
                MediaSourceFactoryThird mediaSourceFactoryThird = new MediaSourceFactoryThird(categoryId, appContext2);
                PagedList.Config config4 = genresViewModel.pagedConfig;
                return new LivePagedListBuilder<>((DataSource.Factory) mediaSourceFactoryThird, config4).build();
            }
        }
    }

    /**
     * Kind 0 recreates the browser activity. Other kinds do nothing.
     */
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // Recreate ignores the result and its code, so any return from the launched screen
                // triggers a rebuild.
                browserActivity.recreate();
                return;
        }
    }
}
