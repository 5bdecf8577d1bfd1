package app.livedata;

import com.quabevia.ui.viewmodels.CastersViewModel;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import mk.i1_2;
import mk.j1_2;

import app.api.AppContext;
import app.casters.CastDataSourceFactory;
import y3.i0_2;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Turns a String key into a new paged result for casters. It builds a fresh CastDataSourceFactory
 * from the view model's repository.appContext and uses its pagingConfig.
 */
public final class CastersSourceFactory implements Function {
    public final CastersViewModel viewModel;

    @Override // Function
    public final Object apply(Object obj) {
        CastersViewModel castersViewModel = this.viewModel;
        String str = (String) obj;
        AppContext appContext = castersViewModel.repository.appContext;
        CastDataSourceFactory sourceFactory = new CastDataSourceFactory(str, appContext);
        PagedList.Config config = castersViewModel.pagingConfig;
        Intrinsics.g(config, "config");
        j1_2 scope = j1_2.a;
        Executor executor = ArchTaskExecutor.g;
        // This single wrapper around ArchTaskExecutor.g is shared by the three objects below. ArchTaskExecutor.f goes
        // only into the fourth argument.
        i1_2 fetchDispatcher = new i1_2(executor);
        y3.e_2 suspendingFactory = new y3.e_2(fetchDispatcher, sourceFactory);
        i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, suspendingFactory);
        Executor executor2 = ArchTaskExecutor.f;
        i1_2 notifyDispatcher = new i1_2(executor2);
        return new y3.o_2<>(scope, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }

    public CastersSourceFactory(CastersViewModel castersViewModel) {
        this.viewModel = castersViewModel;
    }
}
