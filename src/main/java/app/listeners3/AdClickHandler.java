package app.listeners3;

import app.ads2.MediaAdapter2;

import com.appnext.core.callbacks.OnAdClicked;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * Kind 0 is EPISODE, 1 is PLAYER and 2 is MEDIA. Any other kind behaves like MEDIA.
 */
public final class AdClickHandler implements OnAdClicked {

	/**
	 * These hold no per-ad state, so one instance per kind can be shared.
	 */
	public static final AdClickHandler EPISODE = new AdClickHandler(0);
	public static final AdClickHandler PLAYER = new AdClickHandler(1);
	public static final AdClickHandler MEDIA = new AdClickHandler(2);
	// The player's instance, as the player's interstitial set-up names it.
	public static final AdClickHandler INSTANCE = PLAYER;
	public final int kind;

	public AdClickHandler(int kind) {
		this.kind = kind;
	}

	// Ad clicks need no handling; each case only reads its owner's constant.
	@Override
	public void adClicked() {
		switch (kind) {

			case 0:
				int TYPE_EPISODE = WebCastItemListener.EpisodeActionHandler.TYPE_EPISODE;
				return;

			case 1:
				int DEFAULT_FLAGS = EasyPlexMainPlayer.DEFAULT_FLAGS;
				return;

			default:
				int TYPE_MEDIA = MediaAdapter2.MediaViewHolder.TYPE_MEDIA;
				return;
		}
	}
}
