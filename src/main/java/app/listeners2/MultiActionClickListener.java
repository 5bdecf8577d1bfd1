/*
 * Performs one of three playback actions on click, chosen by the action code. It can resume an
 * anime episode from history, send a downloaded video to the VLC app, or replay a history item
 * using its first quality link. The four Object fields are cast per action, so each constructor
 * call must supply the types its action reads. The resume and replay branches hide the stored
 * dialog after starting playback; the VLC branch hides it only when VLC actually starts.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.history.ui.CastQualityFallback;
import app.history.ui.HistoryMediaAdapter;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.ui.listeners2.DownloadController;

import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 resumes anime playback, 1 opens VLC, and any other value, including the 2 set by the
     * second constructor, runs the history replay.
     */
    public final int action;
    public final Object target;
    public final Object item;
    public final Object extra;
    public final Object context;
    public final Dialog dialog;

    public MultiActionClickListener(Object target, Object item, Object extra, Object context, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.item = item;
        this.extra = extra;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Fixes action at 2 and stores the arguments where the default branch reads them: media in
     * context, the history in item and the link list in extra.
     */
    public MultiActionClickListener(CastQualityFallback item, Media media, History item2, ArrayList links, Dialog dialog) {
        this.action = 2;
        this.target = item;
        this.context = media;
        this.item = item2;
        this.extra = links;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                // Expects a DetailsContext target, a History item, a HomeResponse extra and a
                // Media in context. The dialog is hidden, not dismissed, after resumePlayback
                // returns.
                AnimeDetailsActivity.resumePlayback(((AnimeDetailsActivity.DetailsContext) target).owner, (History) item, (HomeResponse) extra, (Media) this.context);
                this.dialog.hide();
                return;
            case 1:
                DownloadController downloadController = (DownloadController) target;
                String url = (String) item;
                Download download = (Download) extra;
                Context context = (Context) this.context;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(downloadController);
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(url), "video/*");
                // Restricting the intent to the VLC package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which sends control to the
                // store fallback below.
                intent3.setPackage("org.videolan.vlc");
                intent3.putExtra("title", download.getTitle());
                Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent3, "poster", download.getPosterPath());
                bundle.putString("User-Agent", downloadController.holder.owner.userAgent.getSettings().getUserAgent());
                // The same bundle, carrying the User-Agent from settings, is attached under both
                // the standard HTTP_HEADERS extra and a plain "headers" key.
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent3.putExtra("headers", bundle);
                intent3.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent3);
                    // Reached only after VLC started; on the fallback path the dialog stays
                    // visible.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    // Opens the VLC store page instead. If no app handles that either, the second
                    // catch swallows it and the click ends with no effect.
                    intent4.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    try {
                        context.startActivity(intent4);
                    } catch (ActivityNotFoundException ignored) {
                        // No app can open the store page.
                    }
                    return;
                }
            default:
                // Always plays the first quality link at position 0, so an empty list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                HistoryMediaAdapter.ItemViewHolder.playFromHistory(((CastQualityFallback) target).parent.outerOwner, (Media) this.context, 0, (History) item, ((QualityOption) ((ArrayList) extra).get(0)).url);
                this.dialog.hide();
                return;
        }
    }
}
