/*
 * Maps each query string to a new paged LiveData of results. The data source is built from the
 * player repository's app context, and the player's castConfig sets the paging.
 */
package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.concurrent.Executor;

import settings.AppContext;
import app.paging.MediaSourceFactoryThird;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

/**
 * Works like kind 0 of StreamSourceMapper but uses MediaSourceFactoryThird. input must be the String
 * query.
 */
public final class MediaSourceMapper implements Function {
    public final EasyPlexMainPlayer player;

    @Override
    public final Object apply(Object input) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // An input that is not a String throws ClassCastException here.
        String query = (String) input;
        AppContext appContext = easyPlexMainPlayer.repository.appContext;
        MediaSourceFactoryThird mediaSourceFactoryThird = new MediaSourceFactoryThird(query, appContext);
        PagedList.Config config = easyPlexMainPlayer.castConfig;
        // Each call builds a new factory and a new LiveData, so observers must move to the
        // returned instance for the new query.
        return new LivePagedListBuilder<>((DataSource.Factory) mediaSourceFactoryThird, config).build();
    }

    public MediaSourceMapper(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }
}
