/*
 * Maps a String key to a LiveData of PagedList: each call builds a fresh CastDataSourceFactory
 * from the key and the view model's repository AppContext, then hands it with the view model's
 * paging config to LivePagedListBuilder.
 */
package app.livedata;

import com.quabevia.ui.viewmodels.CastersViewModel;

import java.util.concurrent.Executor;

import settings.AppContext;
import app.casters.CastDataSourceFactory;
import androidx.paging.PagedList;
import androidx.arch.core.util.Function;
import androidx.paging.LivePagedListBuilder;

public final class CastersSourceFactory implements Function {
    public final CastersViewModel viewModel;

    @Override // Function
    public final Object apply(Object input) {
        CastersViewModel castersViewModel = this.viewModel;
        String str = (String) input;
        AppContext appContext = castersViewModel.repository.appContext;
        CastDataSourceFactory sourceFactory = new CastDataSourceFactory(str, appContext);
        PagedList.Config config = castersViewModel.pagingConfig;
        // A new LiveData is built on every call, so each key yields its own paged list instead of
        // updating an earlier one.
        return new LivePagedListBuilder<>(sourceFactory, config).build();
    }

    public CastersSourceFactory(CastersViewModel castersViewModel) {
        this.viewModel = castersViewModel;
    }
}
