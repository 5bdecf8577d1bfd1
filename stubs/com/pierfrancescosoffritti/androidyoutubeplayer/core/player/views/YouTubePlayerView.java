// Stand-in for android-youtube-player (not served): the real view plays through YouTube's web
// player, which can't be reached here. The stand-in is ready at once; loading a video shows its id
// as a plain placeholder. It never enters full screen by itself.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final TextView placeholder;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void getYouTubePlayerWhenReady(YouTubePlayerCallback callback) {
        callback.onYouTubePlayer(new YouTubePlayer() {
            @Override
            public void loadVideo(String id, float startSeconds) {
                placeholder.setText("YouTube video " + id);
            }
        });
    }

    public PlayerUiController getPlayerUiController() {
        return () -> () -> {
            // The placeholder has no menu open, so there is nothing to dismiss.
        };
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        fullScreen = false;
    }
}
