/*
 * Continues to an episode once an ad closes, using the handler, type, episode and list position
 * captured when the ad was shown.
 */
package app.listeners3;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.Objects;

public final class EpisodeAdClosedHandler implements OnAdClosed {

	public final WebCastItemListener.EpisodeActionHandler owner;
	public final String type;
	public final LatestEpisodes episode;
	public final int position;

	public EpisodeAdClosedHandler(WebCastItemListener.EpisodeActionHandler owner, String type, LatestEpisodes episode, int position) {
		this.owner = owner;
		this.type = type;
		this.episode = episode;
		this.position = position;
	}


	@Override
	public void onAdClosed() {
		WebCastItemListener.EpisodeActionHandler handler = owner;
		String type = this.type;
		LatestEpisodes episode = this.episode;
		int position = this.position;

		Objects.requireNonNull(handler);
		// Only the exact string "serie" takes the series path, which also uses the position; every
		// other type opens the plain episode. A null type throws here.
		if (type.equals("serie")) {
			handler.openSerieEpisode(episode, position);
		} else {
			handler.openEpisode(episode);
		}
	}
}
