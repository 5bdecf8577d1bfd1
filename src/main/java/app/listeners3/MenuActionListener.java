/*
 * Handles a choice in a quality or server picker dialog. The action value decides how owner, data
 * and item are cast and how position is used; the chosen link is then played and the dialog
 * hidden. Playback goes through ViewUtils, CastHandler or AdConfigHolder, except in case 6, which
 * hands the stream to VLC with a User-Agent header. The three constructors differ in parameter
 * order, and the last one fixes action to 5.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.CastHandler;
import ads.CastHandler.CastTarget.SeasonClickHandler;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.history.ui.AdConfigs.AdConfigHolder.ServerChoiceObserver;
import app.response.HomeResponse;
import app.media.MediaItem2;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.VlcPlayerCallback;

import java.util.ArrayList;

import app.servers.ServerGroup;
import servers.ServerItem;
import seasons.SeasonItem;
import app.quality.QualityOption;
import app.util.ViewUtils;
import settings.AppContext;

public final class MenuActionListener implements View.OnClickListener {

	public final Object owner, data, item;
	public final int position, action;
	public final Dialog dialog;

	public MenuActionListener(Object owner, Object data, int position, Object item, Dialog dialog, int action) {
		this.action = action;
		this.owner = owner;
		this.data = data;
		this.position = position;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		// In most cases position indexes the picked option. Cases 3 and 5 always play the first
		// quality URL and use position only for the media's videos list.
		switch (action) {
			case 0: {
			EpisodeQualityCallback source = (EpisodeQualityCallback) this.owner;
			ArrayList qualities = (ArrayList) this.data;
			int index = this.position;
			LatestEpisodes episode = (LatestEpisodes) this.item;
			Dialog dialog = this.dialog;

			// Plays the quality at the picked position; for example, position 2 plays the third
			// QualityOption.
			ViewUtils.startLatestEpisode(source.owner.host.context, ((QualityOption) qualities.get(index)).url, episode, source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 1: {
			EpisodeLinkObserver source = (EpisodeLinkObserver) this.owner;
			HomeResponse qualities = (HomeResponse) this.data;
			int index = this.position;
			LatestEpisodes episode = (LatestEpisodes) this.item;
			Dialog dialog = this.dialog;

			// Here data is a server response, and position picks a video within its first episode
			// group.
			ViewUtils.startLatestEpisode(source.owner.host.context, ((ServerItem) ((ServerGroup) qualities.getEpisodes().get(0)).getVideos().get(index)).getLink(), episode, source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 2: {
			QualityDialogCallback source = (QualityDialogCallback) this.owner;
			ArrayList qualities = (ArrayList) this.data;
			int index = this.position;
			LatestEpisodes episode = (LatestEpisodes) this.item;
			Dialog dialog = this.dialog;

			ViewUtils.playLatestEpisode(source.owner.host.context, ((QualityOption) qualities.get(index)).url, episode, source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 3: {
			DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder source = (DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder) this.owner;
			ArrayList qualities = (ArrayList) this.data;
			Media media = (Media) this.item;
			int index = this.position;
			Dialog dialog = this.dialog;

			Context context = source.host.host.context;
			// The URL is always the first quality option, whatever index was picked.
			String url = ((QualityOption) qualities.get(0)).url;
			AppContext settings = source.host.host.settingsManager;
			MediaItem2 video = (MediaItem2) media.getVideos().get(index);
			ViewUtils.playMedia(context, url, media, settings);
			dialog.hide();
			return; }
			case 4: {
			QualitySelectCallback source = (QualitySelectCallback) this.owner;
			ArrayList qualities = (ArrayList) this.data;
			int index = this.position;
			Media media = (Media) this.item;
			Dialog dialog = this.dialog;

			ViewUtils.startEpisode(source.owner.host.context, ((QualityOption) qualities.get(index)).url, (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0),
					source.owner.host.settingsManager);
			dialog.hide();
			return; }
			case 5: {
			SeasonClickHandler source = (SeasonClickHandler) this.owner;
			Media media = (Media) this.item;
			ArrayList qualities = (ArrayList) this.data;
			int index = this.position;
			Dialog dialog = this.dialog;

			// The stream starts with the first quality URL and the link of the media video at the
			// picked index.
			CastHandler.CastTarget.startStream(source.host, media, ((QualityOption) qualities.get(0)).url, ((MediaItem2) media.getVideos().get(index)).getLink());
			dialog.hide();
			return; }
			case 6: {
			VlcPlayerCallback source = (VlcPlayerCallback) this.owner;
			ArrayList qualities = (ArrayList) this.data;
			int index = this.position;
			History history = (History) this.item;
			Dialog dialog = this.dialog;

			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse(((QualityOption) qualities.get(index)).url), "video/*");
			intent.setPackage("org.videolan.vlc");
			intent.putExtra("title", history.getTitle());
			intent.putExtra("poster", history.getPosterPath());
			// The User-Agent goes into one bundle, which is attached under two extra keys: the
			// Android HTTP headers key and a plain headers key.
			Bundle bundle = new Bundle();
			bundle.putString("User-Agent", source.owner.host.userAgent);
			intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
			intent.putExtra("headers", bundle);
			intent.putExtra("secure_uri", true);
			try {
				source.owner.host.startActivity(intent);
				// The dialog is hidden only after a successful launch. If VLC is missing, the
				// dialog stays open while VLC's store page is tried.
				dialog.hide();
			} catch (ActivityNotFoundException e) {
				// VLC is not installed: open its store page instead
				Intent marketIntent = new Intent("android.intent.action.VIEW");
				marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
				// A second lookup failure is caught, so the click does not crash.
				try {
					source.owner.host.startActivity(marketIntent);
				} catch (ActivityNotFoundException ignored) {
					// No app can open the store page.
				}
			}
			return; }
			default: {
			ServerChoiceObserver source = (ServerChoiceObserver) this.owner;
			HomeResponse data = (HomeResponse) this.data;
			History history = (History) this.item;
			int index = this.position;
			Dialog dialog = this.dialog;

			// The picked index is passed as the position and also selects the video link in the
			// first server group.
			AdConfigHolder.playEpisode(source.host, data, history, index, ((ServerItem) ((ServerGroup) data.getEpisodes().get(0)).getVideos().get(index)).getLink());
			dialog.hide();
			return; }
		}
	}

	/**
	 * Sets the same fields as the first constructor, with item and position swapped, for callers
	 * holding a Media.
	 */
	public MenuActionListener(Object owner, Object data, Media item, int position, Dialog dialog, int action) {
		this.action = action;
		this.owner = owner;
		this.data = data;
		this.item = item;
		this.position = position;
		this.dialog = dialog;
	}

	/**
	 * Sets action to 5, so this overload always builds the CastHandler stream case.
	 */
	public MenuActionListener(SeasonClickHandler owner, Media item, ArrayList data, int position, Dialog dialog) {
		this.action = 5;
		this.owner = owner;
		this.item = item;
		this.data = data;
		this.position = position;
		this.dialog = dialog;
	}
}
