/*
 * Starts the EasyPlex player for a stream chosen in a dialog. The constructor keeps the media, the
 * stream's metadata, a server list and the dialog. On click these become a PlaybackRequest stored
 * on the holder's host adapter. The player activity receives that request along with the media,
 * and then the dialog is hidden.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.playback.PlaybackRequest;
import app.quality.QualityOption;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class EasyPlexPlayerLaunchClickListener implements View.OnClickListener {
  /**
   * Its parent holder's host provides the context and the media category, and receives the built
   * request in mediaModel.
   */
  public final DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot owner;
  public final Media media;
  public final String displayName;
  public final String language;
  public final String sourceUrl;
  /**
   * Raw list. Element 0 must be a QualityOption, and only its url is used for playback.
   */
  public final ArrayList servers;
  public final String subtitle;
  public final Integer year;
  public final String genre;
  public final String rating;
  public final String quality;
  public final String host;
  public final String referer;
  public final String tag;
  public final int season;
  public final String codec;
  public final Integer width;
  public final Integer height;
  public final float ratio;
  public final String poster;
  public final String backdrop;
  public final int duration;
  public final Dialog dialog;

  public EasyPlexPlayerLaunchClickListener(DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot slot, Media media, String displayName, String language, String sourceUrl, ArrayList
          servers, String subtitle, Integer year, String genre, String rating, String quality, String
          host, String referer, String tag, int season, String codec, Integer width, Integer
          height, float ratio, String poster, String backdrop, int duration, Dialog dialog) {
    this.owner = slot;
    this.media = media;
    this.displayName = displayName;
    this.language = language;
    this.sourceUrl = sourceUrl;
    this.servers = servers;
    this.subtitle = subtitle;
    this.year = year;
    this.genre = genre;
    this.rating = rating;
    this.quality = quality;
    this.host = host;
    this.referer = referer;
    this.tag = tag;
    this.season = season;
    this.codec = codec;
    this.width = width;
    this.height = height;
    this.ratio = ratio;
    this.poster = poster;
    this.backdrop = backdrop;
    this.duration = duration;
    this.dialog = dialog;
  }
  @Override
  public void onClick(View v) {
    // The locals mirror the final fields and carry the values captured at construction.
    DialogMediaAdapter.DialogMediaViewHolder.RewardAdSlot slot = this.owner;
    Media  media = this.media;
    String  displayName = this.displayName;
    String  language = this.language;
    String  sourceUrl = this.sourceUrl;
    ArrayList  servers = this.servers;
    String subtitle = this.subtitle;
    Integer  year = this.year;
    String genre = this.genre;
    String rating = this.rating;
    String quality = this.quality;
    String host = this.host;
    String referer = this.referer;
    String tag = this.tag;
    int  season = this.season;
    String codec = this.codec;
    Integer width = this.width;
    Integer height = this.height;
    float  ratio = this.ratio;
    String poster = this.poster;
    String backdrop = this.backdrop;
    int duration = this.duration;
    Dialog  dialog = this.dialog;

    // For example, servers holding two QualityOption entries starts the first one's url and
    // ignores the second. An empty list throws IndexOutOfBoundsException before anything is
    // stored. The null arguments are slots this click has no value for.
    slot.parent.host.mediaModel =
            PlaybackRequest.create(media.getId(),
                    null, displayName, language, sourceUrl,
                    ((QualityOption) servers.get(0)).url, subtitle, null,
                    year, genre, rating, quality, host, referer,
                    null, tag, media.getPremium(), season, null, media.getTitle(), codec,
                    width, height, slot.parent.host.mediaCategory, media.getPosterPath(), ratio, poster,
                    backdrop, duration);

    // The extra reads mediaModel back from the host, so the assignment above must come first. The
    // Media goes under "movie" and the request under "easyplex_media_key".
    Intent intent = new Intent(slot.parent.host.context, EasyPlexMainPlayer.class);
    intent.putExtra("easyplex_media_key", slot.parent.host.mediaModel);
    intent.putExtra("movie", media);
    slot.parent.host.context.startActivity(intent);
    // The dialog is hidden only after startActivity returns, so an exception earlier leaves it on
    // screen.
    dialog.hide();
  }
}
