/*
 * Maps a String key to a LiveData of PagedList for one of two view models chosen by the stored
 * int: 0 builds an anime source from an AnimeViewModel, any other value builds a genre source from
 * a GenresViewModel. Each call creates a fresh data source factory and LivePagedListBuilder with
 * that view model's paging config.
 */
package app.livedata;

import androidx.lifecycle.ViewModel;

import com.quabevia.ui.viewmodels.AnimeViewModel;
import com.quabevia.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import app.anime.AnimeDataSourceFactory;
import settings.AppContext;
import app.genres.GenreDataSourceFactory;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

public final class PagingSourceFactory implements Function {
    public final int type;
    public final ViewModel viewModel;

    @Override // Function
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                // Type 0 requires the held ViewModel to be an AnimeViewModel, and every other type
                // requires a GenresViewModel; a mismatch throws ClassCastException here or in the
                // default branch.
                AnimeViewModel animeViewModel = (AnimeViewModel) this.viewModel;
                String seasonId = (String) input;
                // This branch takes the repository's primaryContext, while the genre branch takes
                // appContext.
                AppContext appContext = animeViewModel.repository.primaryContext;
                AnimeDataSourceFactory sourceFactory = new AnimeDataSourceFactory(seasonId, appContext);
                PagedList.Config config = animeViewModel.pagingConfig;
                return new LivePagedListBuilder<>(sourceFactory, config).build();
            default:
                GenresViewModel genresViewModel = (GenresViewModel) this.viewModel;
                String genreId = (String) input;
                AppContext appContext2 = genresViewModel.repository.appContext;
                GenreDataSourceFactory sourceFactory2 = new GenreDataSourceFactory(genreId, appContext2);
                PagedList.Config config2 = genresViewModel.pagingConfig;
                return new LivePagedListBuilder<>(sourceFactory2, config2).build();
        }
    }

    public PagingSourceFactory(ViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
