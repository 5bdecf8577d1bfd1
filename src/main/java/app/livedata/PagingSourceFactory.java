package app.livedata;

import androidx.lifecycle.ViewModel;

import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import mk.i1_2;
import mk.j1_2;

import app.anime.AnimeDataSourceFactory;
import app.api.AppContext;
import app.genres.GenreDataSourceFactory;
import y3.i0_2;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Maps a String key to a new paged result. Type 0 reads an AnimeViewModel and any other value
 * reads a GenresViewModel, so the viewModel given must match type or the cast throws.
 */
public final class PagingSourceFactory implements Function {
    public final int type;
    public final ViewModel viewModel;

    @Override // Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                AnimeViewModel animeViewModel = (AnimeViewModel) this.viewModel;
                String str = (String) obj;
                AppContext appContext = animeViewModel.repository.primaryContext;
                // A new data source factory is built on every call, so each key gets its own
                // source.
                AnimeDataSourceFactory sourceFactory = new AnimeDataSourceFactory(str, appContext);
                PagedList.Config config = animeViewModel.pagingConfig;
                Intrinsics.g(config, "config");
                j1_2 scope = j1_2.a;
                Executor executor = ArchTaskExecutor.g;
                // This one wrapper around ArchTaskExecutor.g goes into all three objects below. The wrapper
                // around ArchTaskExecutor.f is passed only as the fourth argument.
                i1_2 fetchDispatcher = new i1_2(executor);
                y3.e_2 suspendingFactory = new y3.e_2(fetchDispatcher, sourceFactory);
                i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, suspendingFactory);
                Executor executor2 = ArchTaskExecutor.f;
                i1_2 notifyDispatcher = new i1_2(executor2);
                return new y3.o_2<>(scope, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
            default:
                GenresViewModel genresViewModel = (GenresViewModel) this.viewModel;
                String str2 = (String) obj;
                // This branch differs from case 0 only in the view model, the context field read
                // and the data source factory class.
                AppContext appContext2 = genresViewModel.repository.appContext;
                GenreDataSourceFactory sourceFactory2 = new GenreDataSourceFactory(str2, appContext2);
                PagedList.Config config2 = genresViewModel.pagingConfig;
                Intrinsics.g(config2, "config");
                j1_2 scope2 = j1_2.a;
                Executor executor3 = ArchTaskExecutor.g;
                i1_2 fetchDispatcher2 = new i1_2(executor3);
                y3.e_2 suspendingFactory2 = new y3.e_2(fetchDispatcher2, sourceFactory2);
                i0_2 pagingSourceFactory2 = new i0_2<>(fetchDispatcher2, suspendingFactory2);
                Executor executor4 = ArchTaskExecutor.f;
                i1_2 notifyDispatcher2 = new i1_2(executor4);
                return new y3.o_2<>(scope2, config2, pagingSourceFactory2, notifyDispatcher2, fetchDispatcher2);
        }
    }

    public PagingSourceFactory(ViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }
}
