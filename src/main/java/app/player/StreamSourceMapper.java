/*
 * Builds a paged LiveData for a query string. The data source and the paging config come from the
 * owner, which can be the player, a genres view model or a networks view model. Each apply returns
 * a new LiveData, so a caller that switches on query changes gets a fresh list for each query.
 */
package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.GenresViewModel;
import com.quabevia.ui.viewmodels.NetworksViewModel;

import java.util.concurrent.Executor;

import settings.AppContext;
import app.networks.NetworkSourceFactory;
import app.paging.MediaSourceFactory;
import app.paging.MediaSourceFactoryAlt;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

/**
 * Turns a String query into a new LiveData<PagedList>. The kind picks both the owner and the source factory,
 * and the owner must be the type that kind expects or apply throws ClassCastException.
 */
public final class StreamSourceMapper implements Function {
    public final int kind;
    public final Object owner;

    public StreamSourceMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        // An input that is not a String throws ClassCastException in whichever branch runs.
        int kind = this.kind;
        // Kind 0 takes the player's repository context and cast config and builds a
        // MediaSourceFactory.
        if (kind == 0) {
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.owner;
            String query = (String) input;
            AppContext appContext = easyPlexMainPlayer.repository.appContext;
            MediaSourceFactory sourceFactory = new MediaSourceFactory(query, appContext);
            PagedList.Config config = easyPlexMainPlayer.castConfig;
            return new LivePagedListBuilder<>((DataSource.Factory) sourceFactory, config).build();
        }
        // Kind 1 follows the same steps with the genres model's repository, its config and
        // MediaSourceFactoryAlt.
        if (kind == 1) {
            GenresViewModel genresViewModel = (GenresViewModel) this.owner;
            String query = (String) input;
            AppContext appContext = genresViewModel.repository.appContext;
            MediaSourceFactoryAlt sourceFactory = new MediaSourceFactoryAlt(query, appContext);
            PagedList.Config config = genresViewModel.config;
            return new LivePagedListBuilder<>((DataSource.Factory) sourceFactory, config).build();
        }
        // Every kind other than 0 or 1 reaches this branch. Here the factory comes from
        // repository.getNetworks rather than a constructor call, and the branch needs no app
        // context.
        NetworksViewModel networksViewModel = (NetworksViewModel) this.owner;
        String query = (String) input;
        NetworkSourceFactory sourceFactory = networksViewModel.repository.getNetworks(query);
        PagedList.Config config = networksViewModel.config;
        return new LivePagedListBuilder<>((DataSource.Factory) sourceFactory, config).build();
    }
}
