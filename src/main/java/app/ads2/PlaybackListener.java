package app.ads2;

/**
 * The player as the in-player lists see it: told when the media it plays has changed, so it can
 * refresh its title, controls and tracks. EasyPlexPlayerActivity implements it.
 */
public interface PlaybackListener {
    void onMediaChanged();
}
