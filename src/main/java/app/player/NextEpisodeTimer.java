/*
 * Counts down before the next episode plays automatically, ticking once a second. Each tick
 * refreshes the up-next overlay from the episode at index in the HomeResponse's episode list and
 * hides the title and controls. When time runs out, onFinish passes the same response and index to
 * the player's playNextEpisode. All UI access goes through owner.player.binding, so that player
 * must stay usable for the whole countdown.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import com.bumptech.glide.Glide;
import app.player.PlayerInfo;
import app.response.HomeResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public final class NextEpisodeTimer extends CountDownTimer {
    public final PlaybackCountdownObserver owner;
    public final HomeResponse episode;
    /**
     * Position in episode.getEpisodes(). Every tick fetches this entry, so it must stay a valid
     * index for the list, or get throws.
     */
    public final int index;

    public NextEpisodeTimer(PlaybackCountdownObserver obserber, long millisInFuture, HomeResponse episode, int index) {
        // The tick interval is fixed at 1000 ms, so onTick fires about once a second until
        // millisInFuture has elapsed.
        super(millisInFuture, 1000);
        this.owner = obserber;
        this.episode = episode;
        this.index = index;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long timeLeft) {
        PlaybackCountdownObserver obserber = this.owner;
        // Seconds are truncated by integer division: 9500 ms left shows as 9 s.
        obserber.player.binding.upNextTimer.setText("Up Next in : " + (timeLeft / 1000) + " s");
        PlaybackCountdownObserver obserber2 = this.owner;
        TextView textView = obserber2.player.binding.seasonsCount;
        StringBuilder sb = new StringBuilder();
        sb.append("Seasons: ");
        // The controller must be a PlayerInfo, or this cast throws on the first tick.
        sb.append(((PlayerInfo) this.owner.player.getController()).getSeasons());
        textView.setText(sb.toString());
        if (this.episode.getEpisodes().get(this.index).getOverview() == null) {
            this.episode.getEpisodes().get(this.index).getOverview();
        }
        // The rating bar receives half the parsed vote average, so "7.6" gives 3.8 while the text
        // keeps 7.6. A string that is not a number throws NumberFormatException.
        if (this.episode.getEpisodes().get(this.index).getVoteAverage() != null) {
            this.owner.player.binding.ratingBar.setRating(Float.parseFloat(this.episode.getEpisodes().get(this.index).getVoteAverage()) / 2.0f);
            this.owner.player.binding.ratingValue.setText(String.valueOf(this.episode.getEpisodes().get(this.index).getVoteAverage()));
        } else {
            this.owner.player.binding.ratingBar.setRating(Float.parseFloat(String.valueOf(0)) / 2.0f);
            this.owner.player.binding.ratingValue.setText(String.valueOf(0));
        }
        // A null overview leaves the TextView empty.
        this.owner.player.binding.episodeOverview.setText(this.episode.getEpisodes().get(this.index).getOverview());
        // A null or empty still path falls back to the settings' default image for both the
        // thumbnail and the backdrop.
        if (!(this.episode.getEpisodes().get(this.index).getStillPath() == null || this.episode.getEpisodes().get(this.index).getStillPath().isEmpty())) {
            // The thumbnail gets a placeholder and a cross-fade, while the backdrop loads without
            // either; both cache every variant on disk.
            Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.episode.getEpisodes().get(this.index).getStillPath()).centerInside().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(this.owner.player.binding.episodeImage);
            Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.episode.getEpisodes().get(this.index).getStillPath()).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.owner.player.binding.episodeBackdrop);
        } else {
            Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.owner.player.settingsManager.getSettings().getDefaultImage()).centerInside().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(this.owner.player.binding.episodeImage);
            Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.owner.player.settingsManager.getSettings().getDefaultImage()).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.owner.player.binding.episodeBackdrop);
        }
        PlaybackCountdownObserver obserber3 = this.owner;
        // The title reads like EP3 : Name, built from the indexed entry's episode number and name.
        obserber3.player.binding.episodeTitle.setText("EP" + this.episode.getEpisodes().get(this.index).getEpisodeNumber() + " : " + this.episode.getEpisodes().get(this.index).getName());
        // Visibility is set again on every tick, so the overlay stays in front for as long as the
        // countdown runs.
        this.owner.player.binding.playerTitle.setVisibility(View.GONE);
        this.owner.player.binding.playerControls.setVisibility(View.GONE);
        this.owner.player.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
        this.owner.player.binding.nextEpisodeBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        // Runs only when the full time has elapsed; CountDownTimer skips it if the timer is
        // cancelled first.
        this.owner.player.playNextEpisode(this.episode, this.index);
    }
}
