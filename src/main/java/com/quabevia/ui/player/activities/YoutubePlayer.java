/*
 * Plays one YouTube video full screen in its own activity, using the link passed in the launching
 * intent's "link" extra. onCreate inflates the layout, sets up the window through ViewUtils, and
 * ties the player view to the activity lifecycle. It then waits for the embedded player to become
 * ready before loading the video from the start. The player menu is closed whenever the
 * configuration changes. The back button first leaves full screen, and only a later press closes
 * the activity.
 */
package com.quabevia.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabevia.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Objects;

import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class YoutubePlayer extends AppCompatActivity {
    /**
     * Set in onCreate and used by every other callback, so it must not be touched before onCreate
     * runs.
     */
    public YouTubePlayerView playerView;
    /**
     * Stays null until the player-ready callback fires, which can be after onCreate returns.
     */
    public YouTubePlayer youTubePlayer;


    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the player's menu so it is not left open across a configuration change such as a
        // rotation.
        playerView.getPlayerUiController().getMenu().dismiss();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        ViewUtils.configureWindow(this, true, 0);
        ViewUtils.prepareWindow(this);

        String theLink= getIntent().getStringExtra("link");
        // The view is registered as a lifecycle observer, so it follows the activity's start, stop
        // and destroy events.
        getLifecycle().addObserver(playerView);
        YouTubePlayerView youTubePlayerView = playerView;
        YouTubePlayerCallback listener = new YouTubePlayerCallback() {
            @Override
            public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {YoutubePlayer.this.youTubePlayer = youTubePlayer;
                // The start offset is 0 seconds, so each launch plays from the beginning.
                youTubePlayer.loadVideo(theLink, 0f);
            }
        };

        // Fails fast with a NullPointerException if the layout has no player view, before the
        // callback is registered.
        Objects.requireNonNull(youTubePlayerView);
        youTubePlayerView.getYouTubePlayerWhenReady(listener);
    }

    @Override
    public final void onBackPressed() {
        YouTubePlayerView youTubePlayerView = playerView;
        // In full screen the first back press only leaves full screen, and the next one runs the
        // default back handling.
        if (youTubePlayerView.isFullScreen())
            youTubePlayerView.exitFullScreen();
        else
            super.onBackPressed();
    }
}
