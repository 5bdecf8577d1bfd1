package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.GenresViewModel;
import com.quabevia.ui.viewmodels.NetworksViewModel;

import java.util.concurrent.Executor;

import app.core.AppContext;
import app.networks.NetworkSourceFactory;
import app.paging.MediaSourceFactory;
import app.paging.MediaSourceFactoryAlt;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Turns a String query into a new y3.o_2. The kind picks both the owner and the source factory,
 * and the owner must be the type that kind expects or apply throws ClassCastException.
 */
public final class StreamSourceMapper implements Function {
    public final int kind;
    public final Object owner;

    public StreamSourceMapper(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Kind 0 uses the player, MediaSourceFactory and the player's castConfig.
        if (kind == 0) {
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.owner;
            String query = (String) obj;
            AppContext appContext = easyPlexMainPlayer.repository.appContext;
            // A new factory is built on every call, so each query gets its own source instead of
            // reusing an earlier one.
            MediaSourceFactory sourceFactory = new MediaSourceFactory(query, appContext);
            PagedList.Config config = easyPlexMainPlayer.castConfig;
            Intrinsics.g(config, "config");
            mk.j1_2 scope = mk.j1_2.a;
            Executor fetchExecutor = ArchTaskExecutor.g;
            if ((Object) fetchExecutor instanceof mk.v0_2) {
                mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) fetchExecutor;
            }
            // The one fetchDispatcher goes into both factory wrappers and into the result, so all
            // fetching for a query shares it.
            mk.i1_2 fetchDispatcher = new mk.i1_2(fetchExecutor);
            y3.e_2 pagingSourceFactory = new y3.e_2(fetchDispatcher, (DataSource.Factory) sourceFactory);
            y3.i0_2 suspendingFactory = new y3.i0_2<>(fetchDispatcher, pagingSourceFactory);
            Executor notifyExecutor = ArchTaskExecutor.f;
            if ((Object) notifyExecutor instanceof mk.v0_2) {
                mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) notifyExecutor;
            }
            mk.i1_2 notifyDispatcher = new mk.i1_2(notifyExecutor);
            return new y3.o_2<>(scope, config, suspendingFactory, notifyDispatcher, fetchDispatcher);
        }
        // Kind 1 uses GenresViewModel, MediaSourceFactoryAlt and the view model's config.
        if (kind == 1) {
            GenresViewModel genresViewModel = (GenresViewModel) this.owner;
            String query = (String) obj;
            AppContext appContext = genresViewModel.repository.appContext;
            MediaSourceFactoryAlt sourceFactory = new MediaSourceFactoryAlt(query, appContext);
            PagedList.Config config = genresViewModel.config;
            Intrinsics.g(config, "config");
            mk.j1_2 scope = mk.j1_2.a;
            Executor fetchExecutor = ArchTaskExecutor.g;
            if ((Object) fetchExecutor instanceof mk.v0_2) {
                mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) fetchExecutor;
            }
            mk.i1_2 fetchDispatcher = new mk.i1_2(fetchExecutor);
            y3.e_2 pagingSourceFactory = new y3.e_2(fetchDispatcher, (DataSource.Factory) sourceFactory);
            y3.i0_2 suspendingFactory = new y3.i0_2<>(fetchDispatcher, pagingSourceFactory);
            Executor notifyExecutor = ArchTaskExecutor.f;
            if ((Object) notifyExecutor instanceof mk.v0_2) {
                mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) notifyExecutor;
            }
            mk.i1_2 notifyDispatcher = new mk.i1_2(notifyExecutor);
            return new y3.o_2<>(scope, config, suspendingFactory, notifyDispatcher, fetchDispatcher);
        }
        // Any other kind falls through to NetworksViewModel. Here the repository supplies the
        // source factory rather than this method building one.
        NetworksViewModel networksViewModel = (NetworksViewModel) this.owner;
        String query = (String) obj;
        NetworkSourceFactory sourceFactory = networksViewModel.repository.getNetworks(query);
        PagedList.Config config = networksViewModel.config;
        Intrinsics.g(config, "config");
        mk.j1_2 scope = mk.j1_2.a;
        Executor fetchExecutor = ArchTaskExecutor.g;
        if ((Object) fetchExecutor instanceof mk.v0_2) {
            mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) fetchExecutor;
        }
        mk.i1_2 fetchDispatcher = new mk.i1_2(fetchExecutor);
        y3.e_2 pagingSourceFactory = new y3.e_2(fetchDispatcher, (DataSource.Factory) sourceFactory);
        y3.i0_2 suspendingFactory = new y3.i0_2<>(fetchDispatcher, pagingSourceFactory);
        Executor notifyExecutor = ArchTaskExecutor.f;
        if ((Object) notifyExecutor instanceof mk.v0_2) {
            mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) notifyExecutor;
        }
        mk.i1_2 notifyDispatcher = new mk.i1_2(notifyExecutor);
        return new y3.o_2<>(scope, config, suspendingFactory, notifyDispatcher, fetchDispatcher);
    }
}
