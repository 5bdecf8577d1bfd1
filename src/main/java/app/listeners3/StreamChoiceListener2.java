/*
 * Handles a choice in a list dialog, where mode sets the meaning of source, media and items. Mode
 * 0 takes a quality picked for an episode row, and mode 1 sets the player's playback speed. Any
 * other mode takes a quality picked for a Media item; the three-argument constructor always uses
 * 2. For the quality modes, a stream mode of 1 in settings opens a bottom sheet of player choices,
 * each wired to its own click listener with the same list and index; otherwise playback starts
 * directly. The fields are untyped, so each branch casts them back, and a source or media of the
 * wrong type fails with ClassCastException.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ads.QualitiesCallback;
import app.listeners2.ActionClickListener4;
import app.listeners2.DialogClickHandler;
import app.listeners2.DialogDismissClickListener;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.gms.cast.framework.Session;
import playback.PlaybackHost;
import app.player.PlayerInfo;
import app.quality.QualityOption;

import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * SourceSelectListener in mode 0, PlaybackHost in mode 1, QualitiesCallback in any other mode.
    */
   public final Object source;
   /**
    * LatestEpisodes in mode 0, an ArrayList of speed labels in mode 1, Media in any other mode.
    */
   public final Object media;
   /**
    * QualityOption entries in the quality modes and Float speeds in mode 1; the dialog's index i
    * is read from this list.
    */
   public final ArrayList items;

   public StreamChoiceListener2(Object source, ArrayList items, Object media, int mode) {
      this.mode = mode;
      this.source = source;
      this.items = items;
      this.media = media;
   }

   /**
    * Fixes mode at 2, so onClick takes the default branch.
    */
   public StreamChoiceListener2(QualitiesCallback source, Media media, ArrayList items) {
      this.mode = 2;
      this.source = source;
      this.media = media;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, final int i) {
      switch(this.mode) {
      case 0: {
         final SourceSelectListener host = (SourceSelectListener)this.source;
         final ArrayList qualities = this.items;
         final LatestEpisodes episodes = (LatestEpisodes)this.media;

         // Stream mode 1 defers the choice to a player picker; any other value plays the chosen
         // quality right away.
         if (host.owner.outer.settings.getSettings().getStreamMode() == 1) {
            final Dialog dialog = new Dialog(host.owner.outer.context);
            final WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            // copyFrom pulls in the window's current attributes, so gravity and size have to be
            // set after it to take effect.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the sheet fills the window in both
            // directions.
            layoutParams.width = -1;
            layoutParams.height = -1;
            final LinearLayout vlc = (LinearLayout)dialog.findViewById(R.id.vlc);
            final LinearLayout mx = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyplex = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout webcast = (LinearLayout)dialog.findViewById(R.id.webCast);
            // Every option gets the host, the quality list, the picked index i, the episode and
            // this dialog.
            vlc.setOnClickListener(new StreamOptionClick(host, qualities, i, episodes, dialog, 0));
            mx.setOnClickListener(new DialogClickHandler(host, qualities, i, episodes, dialog, 1));
            webcast.setOnClickListener(new ActionClickListener4(host, qualities, i, episodes, dialog, 1));
            easyplex.setOnClickListener(new DialogActionClickListener(host, episodes, qualities, i, dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 5));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
         } else {
            // Direct path: plays the URL of the quality at index i.
            host.owner.play(episodes, ((QualityOption)qualities.get(i)).url, 0);
         }
         return;
      }
      case 1: {
         final PlaybackHost host = (PlaybackHost)this.source;
         final ArrayList speeds = this.items;
         final ArrayList speedLabels = (ArrayList)this.media;
         // The current parameters are read first so that only the speed changes and the existing
         // pitch is kept.
         PlaybackParameters speed = host.protectedPlayer.getPlaybackParameters();
         // speeds and speedLabels are parallel lists. For example, with speeds [0.5, 1.0, 1.5] and
         // labels ["0.5x", "1x", "1.5x"], i = 2 sets speed 1.5 and the text "Speed (1.5x)".
         host.protectedPlayer.setPlaybackParameters(new PlaybackParameters(((Float)speeds.get(i)).floatValue(), speed.pitch));
         PlayerInfo infoHolder = host.owner.getPlayerInfo();
         infoHolder.speedText.setValue("Speed (" + (String)speedLabels.get(i) + ")");
         // Among the modes, only this one calls dismiss explicitly.
         dialogInterface.dismiss();
         return;
      }
      default: {
         final QualitiesCallback sub = (QualitiesCallback)this.source;
         final Media media = (Media)this.media;
         final ArrayList sublist = this.items;
         // A session that exists but is not connected is treated the same as no session.
         final Session session = CastContext.getSharedInstance(sub.parent.outer.context).getSessionManager().getCurrentCastSession();
         if (session != null && session.isConnected()) {
            // A connected cast session takes priority over the stream-mode setting.
            sub.parent.castStream(media, ((QualityOption)sublist.get(i)).url);
         } else if (sub.parent.outer.settings.getSettings().getStreamMode() == 1) {
            final Dialog dialog = new Dialog(sub.parent.outer.context);
            final WindowManager.LayoutParams layoutParams2 = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            layoutParams2.copyFrom(dialog.getWindow().getAttributes());
            layoutParams2.gravity = Gravity.BOTTOM;
            layoutParams2.width = -1;
            layoutParams2.height = -1;
            final LinearLayout vlc = (LinearLayout)dialog.findViewById(R.id.vlc);
            final LinearLayout mx = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyplex = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout webcast2 = (LinearLayout)dialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new StreamOptionClick(sub, sublist, i, media, dialog, 5));
            mx.setOnClickListener(new DialogClickHandler(sub, sublist, i, media, dialog, 6));
            webcast2.setOnClickListener(new ActionClickListener4(sub, sublist, i, media, dialog, 5));
            easyplex.setOnClickListener(new DialogActionClickListener(sub, media, sublist, i, dialog, 6));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams2);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 11));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams2);
         } else {
            // Passes the media's stored progress along with the chosen URL.
            sub.parent.playWithOptions(media, ((QualityOption)sublist.get(i)).url, media.getProgress());
         }
         return;
      }
      }

   }
}
