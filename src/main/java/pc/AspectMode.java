package pc;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * The player's aspect modes (the "player_aspect_ratio" preference), each with the resize mode
 * the player view uses for it.
 */
public enum AspectMode {
    MODE_DEFAULT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_4_3(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_16_9(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    MODE_FULL_SCREEN(AspectRatioFrameLayout.RESIZE_MODE_FILL),
    MODE_ZOOMED(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

    private final int mode;

    AspectMode(int mode) {
        this.mode = mode;
    }

    /** The AspectRatioFrameLayout.RESIZE_MODE_* value for this mode. */
    public int getMode() {
        return mode;
    }
}
