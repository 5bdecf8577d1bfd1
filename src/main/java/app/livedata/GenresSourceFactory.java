package app.livedata;

import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import l6.q_2;

import mk.i1_2;
import mk.j1_2;

import app.api.AppContext;
import app.genres.GenreMediaDataSourceFactory;
import y3.i0_2;
import y3.z_2;

/**
 * Turns a String key into a new paged result using GenreMediaDataSourceFactory.
 * PagingSourceFactory's genres branch uses GenreDataSourceFactory instead.
 */
public final class GenresSourceFactory implements q.a_2 {
    public final GenresViewModel viewModel;

    @Override // q.a_2
    public final Object apply(Object obj) {
        GenresViewModel genresViewModel = this.viewModel;
        String str = (String) obj;
        AppContext appContext = genresViewModel.repository.appContext;
        GenreMediaDataSourceFactory sourceFactory = new GenreMediaDataSourceFactory(str, appContext);
        z_2.c_2 config = genresViewModel.pagingConfig;
        q_2.g(config, "config");
        j1_2 scope = j1_2.a;
        Executor executor = o.a_2.g;
        // The same wrapper instance is passed three times below. The one around o.a_2.f is passed
        // once, as the fourth argument.
        i1_2 fetchDispatcher = new i1_2(executor);
        y3.e_2 suspendingFactory = new y3.e_2(fetchDispatcher, sourceFactory);
        i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, suspendingFactory);
        Executor executor2 = o.a_2.f;
        i1_2 notifyDispatcher = new i1_2(executor2);
        return new y3.o_2<>(scope, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }

    public GenresSourceFactory(GenresViewModel genresViewModel) {
        this.viewModel = genresViewModel;
    }
}
