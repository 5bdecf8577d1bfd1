package app.playback;

import android.os.CountDownTimer;

/**
 * Run by the details screens just before a subscriber's playback starts: it drops the ad countdown
 * that the screen may have started for the free path (the episode web view, the up-next timer), so
 * that a subscriber never waits through it. The screens call it under several names.
 */
public final class PlaybackGate {
    private CountDownTimer pending;

    /** Registers the countdown that a subscriber's playback cancels. */
    public void hold(CountDownTimer timer) {
        this.pending = timer;
    }

    public void prepare() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }

    public void handle() {
        prepare();
    }

    public void onPremiumAccess() {
        prepare();
    }

    public void release() {
        prepare();
    }

    public void stop() {
        prepare();
    }

    public void reset() {
        prepare();
    }

    public void onAccessGranted() {
        prepare();
    }

    public void cancel() {
        prepare();
    }

    public void show() {
        prepare();
    }

    public void track() {
        prepare();
    }
}
