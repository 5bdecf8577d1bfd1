/*
 * Handles a button click inside a dialog, where kind picks one of several actions and holder,
 * payload and dialog are cast to whatever that action needs. Most kinds start playback of a link
 * through a ViewUtils helper and then hide the dialog. Others submit the text typed in an
 * EditText, remove a title from the watchlist, rebind a play button, or just dismiss. If kind does
 * not match the objects passed in, the click fails with a ClassCastException.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.browse.DeferredAction;
import app.browse.MovieListAdapter;
import app.browse.WatchlistAddObserver;
import app.listeners.DownloadTask;
import app.listeners3.EpisodeAdapter;
import app.servers.ServerGroup;
import servers.ServerItem;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.streaming.StreamLinkClickListener;
import app.ui.home.SeriesFragment;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 to 6 and 15 fall to the default branch,
     * which streams a link from StreamingetailsActivity.
     */
    public final int kind;
    public final Object holder;
    public final Object payload;
    /**
     * Declared as Object because kind 6 stores a second String here rather than a Dialog.
     */
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DetailsFragment.AdsItemOwner adsItemOwner = (DetailsFragment.AdsItemOwner) this.holder;
                // Plays only the first video of the server group; an empty video list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                ViewUtils.playEpisodeStream(adsItemOwner.outer.context, ((ServerGroup) this.payload).getVideos().get(0).getLink(), (ServerGroup) this.payload, adsItemOwner.outer.settingsManager);
                ((Dialog) this.dialog).hide();
                return;
            case 1:
                final SeriesFragment seriesFragment = (SeriesFragment) this.holder;
                final EditText editText = (EditText) this.payload;
                final Dialog dialog1 = (Dialog) this.dialog;
                final int seriesRequestCode = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                editText.getText();
                // Only null text is held back, so empty text is still submitted.
                if (editText.getText() != null) {
                    String userName = seriesFragment.authManager.getUser().getName();
                    // fall back to a default name when no user name is set
                    if (!TextUtils.isEmpty(userName)) {
                        seriesFragment.viewModel.submitMessage(userName, editText.getText().toString());
                    } else {
                        seriesFragment.viewModel.submitMessage("User", editText.getText().toString());
                    }
                    // A new DialogResultObserver is attached to messageResult on each click, tied
                    // to the hosting activity's lifecycle and given the dialog.
                    seriesFragment.viewModel.messageResult.observe(seriesFragment.requireActivity(), new DialogResultObserver(seriesFragment, dialog1, 1));
                }
                return;
            case 2:
                EpisodeAdapter.EpisodeViewHolder queueMenuOwner = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                ViewUtils.playLatestEpisode(queueMenuOwner.outer.context, ((LatestEpisodes) this.payload).getLink(), (LatestEpisodes) this.payload, queueMenuOwner.outer.settingsManager);
                ((Dialog) this.dialog).hide();
                return;
            case 3:
                final MovieListAdapter.MediaViewHolder mediaViewHolder = (MovieListAdapter.MediaViewHolder) this.holder;
                final Media media = (Media) this.payload;
                final Dialog dialog3 = (Dialog) this.dialog;
                // The removal request runs on the IO scheduler and reports back through
                // onMainThread to WatchlistAddObserver. The dialog closes without waiting for the
                // result.
                mediaViewHolder.outer.repository.removeFromWatchlist(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(mediaViewHolder));
                // dismiss() removes the dialog, while hide() in the other branches only makes it
                // invisible.
                dialog3.dismiss();
                // DeferredAction kind 0 runs on the main thread 300 ms later, whether or not the
                // watchlist request has finished.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(mediaViewHolder, 0), 300L);
                return;
            case 4:
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.holder;
                ViewUtils.openEpisodeStream(castMenuOwner.outer.context, ((ServerGroup) this.payload).getVideos().get(0).getLink(), (ServerGroup) this.payload, castMenuOwner.outer.settingsManager);
                ((Dialog) this.dialog).hide();
                return;
            case 5:
                final EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.holder;
                final LatestEpisodes latestEpisodes = (LatestEpisodes) this.payload;
                final Dialog dialog5 = (Dialog) this.dialog;
                final int episodeRequestCode = EpisodeDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(episodeDetailsActivity);
                ViewUtils.openLatestEpisode(episodeDetailsActivity, latestEpisodes.getLink(), latestEpisodes, episodeDetailsActivity.settingsManager);
                dialog5.hide();
                return;
            case 6:
                final StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.holder;
                // Plays nothing now; it replaces the play button's click listener with a
                // StreamLinkClickListener of kind 7 built from the two strings held in payload and
                // dialog.
                streamingActivity.binding.playButton.setOnClickListener(new StreamLinkClickListener(streamingActivity, (String) this.payload, (String) this.dialog, 7));
                return;
            case 15:
                // The home drawer's suggestion warning (SingleArgCallback): the button closes it.
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.holder;
                final String link = (String) this.payload;
                final Dialog dialog2 = (Dialog) this.dialog;
                // Plays the given link with the activity's current media and settings, then hides
                // the dialog.
                ViewUtils.playStreamingLink(streamingetailsActivity, link, streamingetailsActivity.media, streamingetailsActivity.settingsManager);
                dialog2.hide();
                return;
        }
    }

    /** A listener that only has the dialog it sits on (kind 15). */
    public DialogActionListener(Dialog dialog, int kind) {
        // The dialog is passed as holder too and payload is null, so this constructor suits only
        // kinds that read nothing but the dialog, such as 15.
        this(dialog, null, dialog, kind);
    }

    public DialogActionListener(Object holder, Object payload, Object dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.dialog = dialog;
    }
}
