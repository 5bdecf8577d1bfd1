/*
 * Turns a String key into a LiveData of PagedList: each call wraps the key and the view model's
 * repository AppContext in a GenreMediaDataSourceFactory and builds it with the view model's
 * paging config.
 */
package app.livedata;

import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import settings.AppContext;
import app.genres.GenreMediaDataSourceFactory;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

public final class GenresSourceFactory implements Function {
    public final GenresViewModel viewModel;

    @Override // Function
    public final Object apply(Object input) {
        GenresViewModel genresViewModel = this.viewModel;
        String str = (String) input;
        // Context and config are read from the view model on each call, not at construction, so
        // the next key picks up whatever values they hold then.
        AppContext appContext = genresViewModel.repository.appContext;
        GenreMediaDataSourceFactory sourceFactory = new GenreMediaDataSourceFactory(str, appContext);
        PagedList.Config config = genresViewModel.pagingConfig;
        return new LivePagedListBuilder<>(sourceFactory, config).build();
    }

    public GenresSourceFactory(GenresViewModel genresViewModel) {
        this.viewModel = genresViewModel;
    }
}
