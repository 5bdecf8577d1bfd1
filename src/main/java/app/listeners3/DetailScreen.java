package app.listeners3;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.local.entity.Media;

import app.managers.AuthManager;
import app.media.MediaItem2;
import app.playback.PlaybackGate;
import app.playback.PlaybackRequest;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import settings.AppContext;

/**
 * The featured slider as the anime play observer (MediaObserver) names it: DetailScreen is
 * DialogMediaAdapter, DetailHost its slide (DialogMediaViewHolder). Both extend these, so the
 * observer reads the same objects the other slide listeners do.
 */
public abstract class DetailScreen extends RecyclerView.Adapter<DialogMediaAdapter.DialogMediaViewHolder> {
    public Context context;
    public AppContext appContext;
    // The signed-in user whose subscription the play path checks, the gate dropped before a
    // subscriber's playback, and the web-view ad countdown of the free path.
    public AuthManager connectivity;
    public PlaybackGate adPreRoll;
    public CountDownTimer task;
    // The request last handed to the player (the launch intent reads it back from here), the
    // genre it names, and the resolver of the hosted link being played.
    public PlaybackRequest playbackRequest;
    public String genreName;
    public CastSessionHolder castSessionHolder;

    /** One slide of the slider. */
    public abstract static class DetailHost extends RecyclerView.ViewHolder {
        public final DetailScreen screen;

        protected DetailHost(View itemView, DetailScreen screen) {
            super(itemView);
            this.screen = screen;
        }

        /** Plays the title in the app's player. */
        public abstract void launchPlayer(Media media);

        /** Offers a free user the ways to unlock the title (watch an ad or go pro). */
        public abstract void offerUnlock(Media media, String type);

        /** Sends a server's link of the title's first episode to the connected cast device. */
        public abstract void castLink(ServerGroup episode, CastSession session, String url, Media media);

        /** Resolves a video of the title that is a hosted page, then plays what it offers. */
        public abstract void playItem(Media media, int position, MediaItem2 video);

        /** Sends a video's link of the title to the connected cast device. */
        public abstract void castItem(Media media, CastSession session, String url);

        /** Plays a video's link of the title in the app's player. */
        public abstract void openLink(Media media, int position, String url);

        public static void showStreamDialog(DetailHost owner, Media media, String type) {
            owner.offerUnlock(media, type);
        }
    }
}
