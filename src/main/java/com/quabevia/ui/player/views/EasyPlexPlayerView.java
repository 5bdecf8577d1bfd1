package com.quabevia.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The in-app player's video view: ExoPlayer's PlayerView, whose resize mode the aspect controller
 * sets (AspectRatioFrameLayout.RESIZE_MODE_*).
 */
public class EasyPlexPlayerView extends PlayerView {

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
