package app.livedata;

import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import mk.i1_2;
import mk.j1_2;

import app.api.AppContext;
import app.genres.GenreMediaDataSourceFactory;
import y3.i0_2;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Turns a String key into a new paged result using GenreMediaDataSourceFactory.
 * PagingSourceFactory's genres branch uses GenreDataSourceFactory instead.
 */
public final class GenresSourceFactory implements Function {
    public final GenresViewModel viewModel;

    @Override // Function
    public final Object apply(Object obj) {
        GenresViewModel genresViewModel = this.viewModel;
        String str = (String) obj;
        AppContext appContext = genresViewModel.repository.appContext;
        GenreMediaDataSourceFactory sourceFactory = new GenreMediaDataSourceFactory(str, appContext);
        PagedList.Config config = genresViewModel.pagingConfig;
        Intrinsics.g(config, "config");
        j1_2 scope = j1_2.a;
        Executor executor = ArchTaskExecutor.g;
        // The same wrapper instance is passed three times below. The one around ArchTaskExecutor.f is passed
        // once, as the fourth argument.
        i1_2 fetchDispatcher = new i1_2(executor);
        y3.e_2 suspendingFactory = new y3.e_2(fetchDispatcher, sourceFactory);
        i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, suspendingFactory);
        Executor executor2 = ArchTaskExecutor.f;
        i1_2 notifyDispatcher = new i1_2(executor2);
        return new y3.o_2<>(scope, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }

    public GenresSourceFactory(GenresViewModel genresViewModel) {
        this.viewModel = genresViewModel;
    }
}
