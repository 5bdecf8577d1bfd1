/*
 * Handles taps on a featured card in a media dialog, either toggling its watchlist state or
 * fetching its trailer. The watchlist path is online only when the favorite-online setting is 1
 * and the user has an access token. There, the current state comes from the outer inWatchlist
 * flag, and the request runs on the io scheduler with its result observed on the main thread.
 * Otherwise an Animes record is stored on the outer object, the local repository decides add or
 * remove, and the change runs as a Completable on the io scheduler. The icon changes immediately
 * in both paths, without waiting for the background work.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import app.download2.CallbackDispatcher;

import com.quabevia.R;
import com.quabevia.data.local.entity.Animes;
import com.quabevia.data.model.featureds.Featured;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * Click listener for a featured item: kind 0 toggles the item in the
 * watchlist (online when enabled and signed in, otherwise locally), any
 * other kind loads its trailer.
 */
public final class FeaturedClickListener3 implements View.OnClickListener {

    /**
     * Only 0 means the watchlist toggle; any other value loads the trailer.
     */
    public final int kind;
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final Featured featured;

    public FeaturedClickListener3(DialogMediaAdapter.DialogMediaViewHolder host, Featured featured, int kind) {
        this.kind   = kind;
        this.owner = host;
        this.featured     = featured;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder host = owner;
                Featured contentData = featured;
                // A signed-in user still takes the local path unless the favorite-online setting
                // is exactly 1.
                if (host.outer.settingsManager.getSettings().getFavoriteOnline() == 1 && host.outer.authManager.getUser().getAccessToken() != null) {

                    // Online state is read from this flag rather than queried from the server
                    // before choosing add or remove.
                    if (host.outer.inWatchlist) {
                        host.outer.watchlistRepository.removeFromWatchlist(String.valueOf(contentData.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver2(host));
                        // The icon switches at once, before the removal request on the io
                        // scheduler completes.
                        host.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);

                    } else {
                        Log.d("FeaturedClickListener3", "Added To Watchlist");
                        host.outer.watchlistRepository.api.addToWatchlist(String.valueOf(contentData.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(host));

                        // As with removal, the icon shows the item as added before the request
                        // finishes.
                        host.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);

                    }

                } else {

                    // The record is stored on the outer object before either background action is
                    // queued, with the id used for both of its first two fields.
                    host.outer.anime = new Animes(String.valueOf(contentData.getId()),
                            String.valueOf(contentData.getId()),
                            contentData.getPosterPath(),
                            contentData.getTitle());

                    // The id goes through String.valueOf and Integer.parseInt, so an id of 42
                    // becomes "42" and then 42; this lookup runs on the calling thread.
                    if (host.outer.mediaRepository.isInWatchlist(Integer.parseInt(String.valueOf(contentData.getId())))) {
                        Log.d("FeaturedClickListener3", "Removed From Watchlist");
                        // The subscription is added to the composite, so it is disposed along with
                        // the outer object's other disposables.
                        host.outer.compositeDisposable.add(Completable.fromAction(new CallbackDispatcher(host, 4)).subscribeOn(Schedulers.io()).subscribe());

                        host.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(host.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("FeaturedClickListener3", "Added To Watchlist");
                        host.outer.compositeDisposable.add(Completable.fromAction(new com.appodeal.ads.services.crash_hunter.internal.AnimeWatchlistHandlers(host, 6)).subscribeOn(Schedulers.io()).subscribe());
                        host.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(host.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            }
            default: {
                DialogMediaAdapter.DialogMediaViewHolder host = owner;
                Featured contentData = featured;
                // The trailer request uses the API key from settings and delivers its result on
                // the main thread to TrailerClickObserver.
                host.outer.mediaRepository.fetchTrailer(String.valueOf(contentData.getId()), host.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrailerClickObserver(host));
                break;
            }
        }
    }
}
