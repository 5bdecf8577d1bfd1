package app.request;

/**
 * What the player is asked to play, as ItemListener names it; app.playback.PlaybackRequest
 * implements it.
 */
public interface PlayerRequest {
}
