package serietasks;

import android.util.Log;

import com.quabevia.data.local.entity.Series;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * The serie screen's local my-list save, run off the main thread (kind 2: the serie goes into the
 * favourite series table). The removal is SerieDetailViewModel.removeFromWatchlist.
 */
public final class AddSerieTask implements Action {
    public final SerieDetailViewModel viewModel;
    public final Series serie;
    public final int kind;

    public AddSerieTask(SerieDetailViewModel viewModel, Series serie, int kind) {
        this.viewModel = viewModel;
        this.serie = serie;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AddSerieTask", String.format("Adding %s to database", serie.getName()));
        viewModel.state.seriesDao.insert(serie);
    }
}
