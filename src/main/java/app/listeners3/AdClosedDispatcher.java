/*
 * Opens the media picked in a dialog row once an ad closes. The row's holder, a type string and
 * the media are captured when the ad is shown, and onAdClosed passes the media to the holder's
 * open method for that type.
 */
package app.listeners3;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.Media;

import java.util.Objects;

public final class AdClosedDispatcher implements OnAdClosed {

	public final DialogMediaAdapter.DialogMediaViewHolder owner;
	public final String type;
	public final Media media;

	public AdClosedDispatcher(DialogMediaAdapter.DialogMediaViewHolder owner, String type, Media media) {
		this.owner = owner;
		this.type = type;
		this.media = media;
	}


	@Override
	public void onAdClosed() {
		DialogMediaAdapter.DialogMediaViewHolder holder = owner;
		String type = this.type;
		Media media = this.media;

		Objects.requireNonNull(holder);
		Objects.requireNonNull(type);

		switch (type) {
			case "streaming":
				holder.openStreaming(media);
				return;
			case "anime":
				holder.openAnime(media);
				return;

			case "movie":
				holder.openMovie(media);
				return;
			case "serie":
				holder.openSerie(media);
				return;
			default:
				// A type outside the four known strings is not ignored but throws.
				throw new IllegalStateException("Unexpected value: " + type);
		}
	}
}
