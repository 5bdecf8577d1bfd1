package app.listeners2;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.browse.StreamAdapter;
import app.history.ui.AdConfigs;
import io.reactivex.rxjava3.functions.Action;

/**
 * A small task picked by kind. As a background action: 3 removes the stream from the favourite
 * streams, 6 adds the movie to the favourites. As the StartApp video listener: 7 plays the
 * history entry once the rewarded video has been watched.
 */
public final class ShowAdRunnable implements Action, VideoListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ShowAdRunnable(Object owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder) owner;
                holder.adapter.imageRepository.streamDao.delete((Stream) item);
                return;
            }
            case 6: {
                MovieDetailViewModel viewModel = (MovieDetailViewModel) owner;
                viewModel.state.mediaDao.insert((Media) item);
                return;
            }
            default:
                onVideoCompleted();
        }
    }

    @Override
    public final void onVideoCompleted() {
        if (kind == 7) {
            ((AdConfigs.AdConfigHolder) owner).playAfterReward((History) item);
        }
    }
}
