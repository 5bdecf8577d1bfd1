package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.my.target.ads.MyTargetView;
import com.my.target.b0_2;
import com.my.target.l3_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.q2_2;
import com.my.target.s_2;
import com.my.target.v2_2;
import com.my.target.x2_2;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.video.sources.NoOpClickListener;
import app.video.sources.QualityDialogClickListener;
import app.video.sources.QualityDialogParams;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Callback holding a target and an argument; the work it forwards to is chosen by {@code kind}.
 */
public final class DualArgDispatcher implements Consumer, Function, VideoListener,
        requests.RequestResponse.Listener, SynchronizationGuard.CriticalSection, ListenerSet.Event, b0_2.b_2, s_2.b_2,
        OnCompleteListener {
    /**
     * Picks the branch in a and invoke; other methods ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void accept(Object value) {
        DownloadEngine engine = (DownloadEngine) target;
        UUID id = (UUID) arg;
        Throwable error = (Throwable) value;
        Log.e("k", "Getting info " + id + " error: " + Log.getStackTraceString(error));
        // Removing the pending entry lets DualArgCallback.accept start the task for this id again.
        engine.pendingInfoRequests.remove(id);
        for (DownloadEngineListener listener : engine.listeners) {
            // Null listeners are skipped; the rest get a null result along with the error.
            if (listener != null) {
                listener.onInfoResult(id, null, error);
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        bookmarks.BookmarksRepository repo = (bookmarks.BookmarksRepository) target;
        BrowserBookmark bookmark = (BrowserBookmark) arg;
        return ((AppDatabase) repo.dbProvider.db).browserBookmarksDao().updateBookmark(bookmark);
    }

    @Override
    public final void onResponse(Object value) {
        // Qualities are appended to the list passed as target. That list is never cleared here and
        // is reversed in place below.
        List qualities = (List) target;
        quality.DialogCallback callback = (quality.DialogCallback) arg;
        String response = (String) value;
        JsonObject json = new Gson().fromJson(response, JsonObject.class);
        String videoId = json.B("vid").q();
        // An empty vid leaves the list unchanged. Otherwise each entry under links and mp4 adds
        // one quality built from its q and k values.
        if (videoId != null && !videoId.isEmpty()) {
            JsonObject mp4Links = json.B("links").m().B("mp4").m();
            for (String linkKey : mp4Links.a.keySet()) {
                JsonObject link = mp4Links.B(linkKey).m();
                String label = link.B("q").q();
                String key = link.B("k").q();
                qualities.add(new quality.VideoQuality(label, videoId, key));
            }
        }
        // With no qualities, no dialog is shown.
        if (!qualities.isEmpty()) {
            QualityDialogParams params = (QualityDialogParams) callback;
            Context context = params.context;
            // Reversing in place shows the entries in the opposite order to how they arrived, and
            // also changes the caller's list.
            Collections.reverse(qualities);
            // The three arrays share indices, so a tapped position selects the matching label,
            // video id and key.
            CharSequence[] labels = new CharSequence[qualities.size()];
            CharSequence[] videoIds = new CharSequence[qualities.size()];
            CharSequence[] keys = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = ((quality.VideoQuality) qualities.get(i)).quality;
                videoIds[i] = ((quality.VideoQuality) qualities.get(i)).videoId;
                keys[i] = ((quality.VideoQuality) qualities.get(i)).key;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 4);
            ArrayList items = params.items;
            casting.CastSessionHolder.Callback holderCallback = params.callback;
            builder.setItems(labels, new QualityDialogClickListener(params, context, keys, videoIds, items,
                    holderCallback))
                    .setPositiveButton("Close", NoOpClickListener.INSTANCE).show();
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) target;
        Map eventCounts = (Map) arg;
        // Each entry maps a key to its Integer count of dropped events, recorded with the
        // INVALID_PAYLOD reason.
        for (Map.Entry entry : (Set<Map.Entry>) eventCounts.entrySet()) {
            uploader.i.e(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        // The critical section has no result to return.
        return null;
    }

    public DualArgDispatcher(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void a(q2_2 result, String error) {
        switch (kind) {
            // Kind 7 routes to MyTargetView; every other kind routes to NativeAdLoader.
            case 7:
                MyTargetView.a((MyTargetView) target, (l3_2.a_2) arg, (x2_2) result, error);
                return;
            default:
                NativeAdLoader.a((NativeAdLoader) target, (com.my.target.b_2) arg, (v2_2) result, error);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            // Kind 5 passes arg as an Exception; any other kind passes it as Player.Commands.
            case 5:
                DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime) target, (Exception) arg,
                        (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) target, (Player.Commands) arg,
                        (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        StripeGooglePayActivity.o((StripeGooglePayActivity) target, (JSONObject) arg, task);
    }

    @Override
    public final void onVideoCompleted() {
        MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) target;
        Media media = (Media) arg;
        activity.startMedia(media);
    }
}
