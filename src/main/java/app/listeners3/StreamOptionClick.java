/*
 * Starts playback of the option picked in a quality or language dialog and then hides that dialog.
 * kind selects one of eleven branches, cases 0 to 9 plus default, and each branch casts owner,
 * data and value to its own types before calling a ViewUtils helper or an owner's startStream. The
 * two constructors store the same fields and differ only in argument order: one takes typed
 * LatestEpisodes data before value, the other takes value, index, then data. The dialog is hidden
 * only after the stream call returns, so an exception in that call leaves it showing.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.QualitiesCallback;
import ads.QualitySelectionListener;
import app.history.ui.CastQualityFallback;
import app.history.ui.ServerPickListener;
import app.response.HomeResponse;
import app.listeners.DownloadTask.ViewHolder.DetailsItemHolder;
import app.listeners.EpisodeLinkLoadListener;
import episodes.EpisodeServerListener;
import app.servers.ServerGroup;
import app.quality.QualityOption;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

import java.util.ArrayList;

/**
 * Click listener for a stream option in a quality dialog: hands the chosen
 * stream to the owner selected by {@link #kind} and hides the dialog.
 */
public final class StreamOptionClick implements View.OnClickListener {

    /**
     * Values outside 0 to 9 all fall to the default ServerPickListener branch.
     */
    public final int kind;
    public final Object owner;
    public final Object data;     // e.g. LatestEpisodes / Media / ServerGroup / String
    public final Object value;    // e.g. ArrayList<QualityOption>, Media or a String
    /**
     * In most branches this indexes the quality list; in branches 2 and 3 it is passed on as a
     * language position.
     */
    public final int    index;
    public final Dialog dialog;

    /**
     * Overload resolution tells the constructors apart by where the int sits, and here data must
     * be a LatestEpisodes.
     */
    public StreamOptionClick(Object owner, LatestEpisodes data, Object value, int index, Dialog dialog, int kind) {
        this.kind   = kind;
        this.owner  = owner;
        this.data   = data;
        this.value  = value;
        this.index  = index;
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SourceSelectListener h = (SourceSelectListener) owner;
                // index picks the URL; index 1 streams items.get(1).url.
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                LatestEpisodes analysisItems = (LatestEpisodes) data;
                Dialog click123 = dialog;

                ViewUtils.startEpisodeStream(

                        h.holder.outer.context,
                        items.get(index).url,
                        analysisItems,
                        h.holder.outer.settingsManager
                );

                click123.hide();
                break;
            }
            case 1: {
                QualitySelectionCallback h = (QualitySelectionCallback) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                Media analysisItems = (Media) data;
                Dialog click = dialog;

                // The first episode of the first season is always passed, so a media without
                // seasons or episodes throws here.
                ViewUtils.startServerStream(

                        h.holder.outer.context,
                        items.get(index).url,
                        analysisItems.getSeasons().get(0).getEpisodes().get(0),
                        h.holder.outer.settingsManager
                );

                click.hide();
                break;
            }
            case 2: {
                app.listeners3.EpisodeAdapter.EpisodeViewHolder h = (app.listeners3.EpisodeAdapter.EpisodeViewHolder) owner;
                LatestEpisodes latest = (LatestEpisodes) data;
                // Here value is the URL itself, and index is passed on unchanged as the third
                // argument.
                String url = (String) value;
                int langPos = index;
                Dialog lang = dialog;
                h.startStream(
                        latest, url, langPos
                );
                lang.hide();
                break;
            }
            case 3: {
                MovieNotificationLaunchActivity h = (MovieNotificationLaunchActivity) owner;
                // In this branch value is the Media and data is the language string, the reverse
                // of the other branches, and the same index selects the video.
                Media content = (Media) value;
                int langPos = index;
                String lang = (String) data;
                Dialog click2 = dialog;

                h.startStream(
                        content,
                        langPos,
                        h.selection,
                        lang,
                        content.getVideos().get(langPos)
                );
                click2.hide();
                break;
            }
            case 4: {
                QualitySelectionListener h = (QualitySelectionListener) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                Media analysisItems = (Media) data;
                Dialog click = dialog;

                // Same as case 1, but context and settings are reached through the owner field
                // instead of holder.
                ViewUtils.startServerStream(

                        h.owner.outer.context,
                        items.get(index).url,
                        analysisItems.getSeasons().get(0).getEpisodes().get(0),
                        h.owner.outer.settingsManager
                );

                click.hide();
                break;
            }
            case 5: {
                QualitiesCallback h = (QualitiesCallback) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                Media analysisItems = (Media) data;
                Dialog click = dialog;

                // This branch uses openServerStream instead of startServerStream, again with the
                // first episode of the first season.
                ViewUtils.openServerStream(

                        h.parent.outer.context,
                        items.get(index).url,
                        analysisItems.getSeasons().get(0).getEpisodes().get(0),
                        h.parent.outer.settingsManager
                );

                click.hide();
                break;
            }
            case 6: {
                DetailsItemHolder h = (DetailsItemHolder) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                ServerGroup analysisItems = (ServerGroup) data;
                Dialog click = dialog;

                // The whole server group is passed along with the chosen URL.
                ViewUtils.launchServerStream(

                        h.host.outer.context,
                        items.get(index).url,
                        analysisItems,
                        h.host.outer.settingsManager
                );

                click.hide();
                break;
            }
            case 7: {
                EpisodeServerListener h = (EpisodeServerListener) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                ServerGroup analysisItems = (ServerGroup) data;
                Dialog click = dialog;

                ViewUtils.launchServerStream(

                        h.parent.outer.context,
                        items.get(index).url,
                        analysisItems,
                        h.parent.outer.settingsManager
                );

                click.hide();
                break;
            }
            case 8: {
                EpisodeLinkLoadListener h = (EpisodeLinkLoadListener) owner;
                LatestEpisodes latest = (LatestEpisodes) data;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                int langPos = index;
                Dialog lang = dialog;
                // The activity receives only the episode and the chosen URL; the language position
                // is not passed on.
                h.activity.startStream(
                        latest,
                        items.get(langPos).url
                );
                lang.hide();
                break;
            }
            case 9: {
                CastQualityFallback h = (CastQualityFallback) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                Media analysisItems = (Media) data;
                Dialog click = dialog;

                // Context and settings are reached two levels up, through parent.host.outer.
                Context context = h.parent.host.outer.context;
                String url = items.get(index).url;
                analysisItems.getVideos().get(0);
                // The whole media object is passed, not one of its videos.
                ViewUtils.startMediaStream(
                        context,
                        url,
                        analysisItems,
                        h.parent.host.outer.settingsManager

                );

                click.hide();
                break;
            }
            default: {
                ServerPickListener h = (ServerPickListener) owner;
                ArrayList<QualityOption> items = (ArrayList<QualityOption>) value;
                HomeResponse analysisItems = (HomeResponse) data;
                Dialog click = dialog;

                // The first episode of the home response is used, so an empty episode list throws
                // here.
                ViewUtils.openServerStream(
                        h.parent.host.outer.context,
                        items.get(index).url,
                        analysisItems.getEpisodes().get(0),
                        h.parent.host.outer.settingsManager
                );

                click.hide();
                break;
            }
        }
    }

    /**
     * value and data are both Object, so swapping them still compiles and fails only at click time
     * with a ClassCastException.
     */
    public StreamOptionClick(Object owner, Object value, int index, Object data, Dialog dialog, int kind) {
        this.kind   = kind;
        this.owner  = owner;
        this.value  = value;
        this.index  = index;
        this.data   = data;
        this.dialog = dialog;
    }
}
