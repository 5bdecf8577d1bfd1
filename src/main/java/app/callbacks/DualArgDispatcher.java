/*
 * Routes callbacks from RxJava 2, a video ad listener and a Volley response listener to a download
 * engine, a bookmarks repository, a quality list and an activity, casting the stored target and
 * argument to whatever each method needs. None of the methods read kind. The Volley path does the
 * most work: it parses a JSON response, adds any MP4 qualities it finds to the list held as
 * target, and builds a chooser dialog from that whole list.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.video.sources.NoOpClickListener;
import app.video.sources.QualityDialogClickListener;
import app.video.sources.QualityDialogParams;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.android.volley.Response;

/**
 * Callback holding a target and an argument; each callback method casts them to its own types.
 */
public final class DualArgDispatcher implements Consumer, Function, VideoListener,
        Response.Listener {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void accept(Object value) {
        DownloadEngine engine = (DownloadEngine) target;
        UUID id = (UUID) arg;
        Throwable error = (Throwable) value;
        // Handles a failed info request. The id's pending entry is removed before listeners are
        // told, and each non-null listener gets onInfoResult with a null info and the error.
        Log.e("k", "Getting info " + id + " error: " + Log.getStackTraceString(error));
        engine.pendingInfoRequests.remove(id);
        for (DownloadEngineListener listener : engine.listeners) {
            if (listener != null) {
                listener.onInfoResult(id, null, error);
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        bookmarks.BookmarksRepository repo = (bookmarks.BookmarksRepository) target;
        BrowserBookmark bookmark = (BrowserBookmark) arg;
        // Inserts the bookmark and drops the insert's result, so only completion or an error
        // continues down the chain; the incoming value is not used.
        return repo.dbProvider.db.browserBookmarksDao().addBookmark(bookmark).ignoreElement();
    }

    @Override
    public final void onResponse(Object value) {
        List qualities = (List) target;
        quality.DialogCallback callback = (quality.DialogCallback) arg;
        String response = (String) value;
        JsonObject json = new Gson().fromJson(response, JsonObject.class);
        // vid counts only if it is present and not JSON null. An empty string is treated like a
        // missing one, so no qualities are added for it.
        String videoId = json.has("vid") && !json.get("vid").isJsonNull() ? json.get("vid").getAsString() : null;
        if (videoId != null && !videoId.isEmpty()) {
            // Each entry under links.mp4 supplies a label from q and a key from k. If vid is set
            // but links or mp4 is absent, get returns null and the chained call throws.
            JsonObject mp4Links = json.get("links").getAsJsonObject().get("mp4").getAsJsonObject();
            for (String linkKey : mp4Links.keySet()) {
                JsonObject link = mp4Links.get(linkKey).getAsJsonObject();
                String label = link.get("q").getAsString();
                String key = link.get("k").getAsString();
                qualities.add(new quality.VideoQuality(label, videoId, key));
            }
        }
        // The list is the target itself, so entries from earlier responses stay in it, and a
        // dialog still appears when this response added none.
        if (!qualities.isEmpty()) {
            QualityDialogParams params = (QualityDialogParams) callback;
            Context context = params.context;
            // The list is reversed before the arrays are filled, so all three arrays share one
            // index. With mp4 entries read as A then B, B's label, id and key sit at index 0 and
            // A's at index 1.
            Collections.reverse(qualities);
            CharSequence[] labels = new CharSequence[qualities.size()];
            CharSequence[] videoIds = new CharSequence[qualities.size()];
            CharSequence[] keys = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = ((quality.VideoQuality) qualities.get(i)).quality;
                videoIds[i] = ((quality.VideoQuality) qualities.get(i)).videoId;
                keys[i] = ((quality.VideoQuality) qualities.get(i)).key;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 4);
            ArrayList items = params.sources;
            cast.CastSessionHolder.QualityListener holderCallback = params.callback;
            // The click listener gets the key and id arrays in the same order as the labels, so a
            // tapped row's index finds its matching pair. Close uses a no-op listener and only
            // dismisses.
            builder.setItems(labels, new QualityDialogClickListener(params, context, keys, videoIds, items,
                    holderCallback))
                    .setPositiveButton("Close", NoOpClickListener.INSTANCE).show();
        }
    }

    public DualArgDispatcher(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onVideoCompleted() {
        MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) target;
        Media media = (Media) arg;
        // Starts playback of the stored media once the video ad reports completion.
        activity.startMedia(media);
    }
}
