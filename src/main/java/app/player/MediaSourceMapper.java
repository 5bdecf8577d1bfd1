package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.concurrent.Executor;

import app.core.AppContext;
import app.paging.MediaSourceFactoryThird;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Works like kind 0 of StreamSourceMapper but uses MediaSourceFactoryThird. obj must be the String
 * query.
 */
public final class MediaSourceMapper implements Function {
    public final EasyPlexMainPlayer player;

    @Override
    public final Object apply(Object obj) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        String query = (String) obj;
        AppContext appContext = easyPlexMainPlayer.repository.appContext;
        MediaSourceFactoryThird mediaSourceFactoryThird = new MediaSourceFactoryThird(query, appContext);
        PagedList.Config config = easyPlexMainPlayer.castConfig;
        Intrinsics.g(config, "config");
        mk.j1_2 scope = mk.j1_2.a;
        Executor fetchExecutor = ArchTaskExecutor.g;
        if ((Object) fetchExecutor instanceof mk.v0_2) {
            mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) fetchExecutor;
        }
        // fetchDispatcher is shared by both factory wrappers and the result, while
        // notifyDispatcher goes only to the result.
        mk.i1_2 fetchDispatcher = new mk.i1_2(fetchExecutor);
        y3.e_2 pagingSourceFactory = new y3.e_2(fetchDispatcher, (DataSource.Factory) mediaSourceFactoryThird);
        y3.i0_2 suspendingFactory = new y3.i0_2<>(fetchDispatcher, pagingSourceFactory);
        Executor notifyExecutor = ArchTaskExecutor.f;
        if ((Object) notifyExecutor instanceof mk.v0_2) {
            mk.v0_2 dispatcherExecutor = (mk.v0_2) (Object) notifyExecutor;
        }
        mk.i1_2 notifyDispatcher = new mk.i1_2(notifyExecutor);
        return new y3.o_2<>(scope, config, suspendingFactory, notifyDispatcher, fetchDispatcher);
    }

    public MediaSourceMapper(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }
}
