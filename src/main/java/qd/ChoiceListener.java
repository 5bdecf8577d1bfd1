package qd;

/**
 * A quality the user picked in a link resolver's dialog, kept for the request that fetches it
 * (app.video.sources.QualityChoice).
 */
public interface ChoiceListener {
}
