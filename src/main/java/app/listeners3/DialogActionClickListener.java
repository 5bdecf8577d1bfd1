/*
 * Turns a click on a stream choice in a link dialog into playback. kind selects one of thirteen
 * branches, and each branch casts target, items and data to the types it expects. It then opens or
 * plays the chosen link through ViewUtils or a method reached from target, and hides the dialog.
 * The three constructors fill the same fields and differ only in parameter order. Most branches
 * take the URL from the QualityOption at position in items. Kinds 1 and 10 take it from the first
 * episode group's videos in a HomeResponse, and kind 9 receives it directly as data.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.CastHandler;
import ads.QualitiesCallback;

import app.history.ui.AdConfigs;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.QualityPickerCallback;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsScreen;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.ViewUtils;
import seasons.SeasonItem;
import app.media.MediaItem2;
import app.quality.QualityOption;
import settings.AppContext;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * The object the branch calls back into. Its type depends on kind, for example
     * EpisodeQualityCallback for 0 or SerieDetailsScreen for 8, and a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * Holds a list of QualityOption links for most kinds, a HomeResponse for kinds 1 and 10, and
     * the Media for kind 9.
     */
    public final Object items;
    /**
     * The row chosen in the dialog. It indexes items for the list-based kinds and the first
     * group's videos for kinds 1 and 10, and kind 9 hands it to startStreaming. An index out of
     * range throws before the dialog hides.
     */
    public final int position;
    /**
     * Holds a LatestEpisodes, Media, HomeResponse, History or String link, according to kind.
     */
    public final Object data;
    /**
     * Each branch calls hide only after its open or play call returns, so an exception in that
     * call leaves the dialog showing.
     */
    public final Dialog dialog;
    // Selects which handler the click is dispatched to.
    public final int kind;

    /**
     * Parameter order is target, items, position, data.
     */
    public DialogActionClickListener(
            final Object target,
            final Object items,
            final int position,
            final Object data,
            final Dialog dialog,
            final int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Fills the same fields, with data taken third and position fourth.
     */
    public DialogActionClickListener(
            final Object target,
            final Object items,
            final Object data,
            final int position,
            final Dialog dialog,
            final int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Here the second argument becomes data and the third, an ArrayList, becomes items. A call
     * whose third argument has static type ArrayList resolves to this overload rather than the
     * previous one, because this one is more specific. So a list passed third lands in items.
     */
    public DialogActionClickListener(
            final Object target,
            final Object data,
            final ArrayList items,
            final int position,
            final Dialog dialog,
            final int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Kinds above 11, and negative kinds, fall through to default, which expects a
        // HistoryStreamPickCallback.
        switch(this.kind) {
            case 0: {
                final EpisodeQualityCallback callback = (EpisodeQualityCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final LatestEpisodes episode = (LatestEpisodes)this.data;
                final Dialog dialog = this.dialog;
                ViewUtils.openLatestEpisode(callback.owner.outer.context, ((QualityOption)links.get(position)).url, episode, callback.owner.outer.appContext);
                dialog.hide();
                break;
            }

            case 1: {
                final EpisodeLinkObserver observer = (EpisodeLinkObserver)this.target;
                final HomeResponse response = (HomeResponse)this.items;
                final int position = this.position;
                final LatestEpisodes episode = (LatestEpisodes)this.data;
                final Dialog dialog = this.dialog;
                // Kind 1 does not use a quality list. It takes video number position from the
                // first episode group in the response, so an empty group list or a short video
                // list throws before the dialog hides.
                ViewUtils.openLatestEpisode(observer.owner.outer.context, response.getEpisodes().get(0).getVideos().get(position).getLink(), episode, observer.owner.outer.appContext);
                dialog.hide();
                break;
            }

            case 2: {
                final SourceSelectListener host = (SourceSelectListener)this.target;
                final LatestEpisodes episode = (LatestEpisodes)this.data;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                // Kind 2 hands the URL to the listener's owner through playEpisode instead of
                // ViewUtils, with 0 as the last argument.
                host.owner.playEpisode(episode, ((QualityOption)links.get(position)).url, 0);
                dialog.hide();
                break;
            }

            case 3: {
                final DialogMediaAdapter.DialogMediaViewHolder.MediaHolder holder = (DialogMediaAdapter.DialogMediaViewHolder.MediaHolder)this.target;
                final ArrayList links = (ArrayList)this.items;
                final Media media = (Media)this.data;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                final Context context = holder.parent.outer.context;
                // The URL comes from the chosen link. The video lookup below is null when position
                // is past the end of media.getVideos().
                final String url = ((QualityOption)links.get(position)).url;
                final AppContext appContext = holder.parent.outer.appContext;
                final MediaItem2 video = position < media.getVideos().size() ? media.getVideos().get(position) : null;
                // Kind 3 opens the link for the whole media. Kind 7 below makes the same call
                // shape through playMediaLink.
                ViewUtils.openMediaLink(context, url, media, appContext);
                dialog.hide();
                break;
            }

            case 4: {
                final QualitySelectCallback callback = (QualitySelectCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Media media = (Media)this.data;
                final Dialog dialog = this.dialog;
                // Kinds 4 and 5 both target the first episode of the first season: 4 opens it
                // through openServerGroup and 5 plays it. An empty season or episode list throws
                // before the dialog hides.
                ViewUtils.openServerGroup(callback.holder.outer.context, ((QualityOption)links.get(position)).url, media.getSeasons().get(0).getEpisodes().get(0), callback.holder.outer.appContext);
                dialog.hide();
                break;
            }

            case 5: {
                final DialogMediaAdapter.DialogMediaViewHolder.EpisodeHolder holder = (DialogMediaAdapter.DialogMediaViewHolder.EpisodeHolder)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Media media = (Media)this.data;
                final Dialog dialog = this.dialog;
                ViewUtils.playServerGroup(holder.parent.outer.context, ((QualityOption)links.get(position)).url, media.getSeasons().get(0).getEpisodes().get(0), holder.parent.outer.appContext);
                dialog.hide();
                break;
            }

            case 6: {
                final QualitiesCallback callback = (QualitiesCallback)this.target;
                final Media media = (Media)this.data;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                // Kind 6 leaves stream loading to the callback's owner, passing the media, the
                // chosen URL and the media's type.
                callback.owner.loadStream(media, ((QualityOption)links.get(position)).url, media.getType());
                dialog.hide();
                break;
            }

            case 7: {
                final CastHandler.CastTarget.SeasonClickHandler handler = (CastHandler.CastTarget.SeasonClickHandler)this.target;
                final ArrayList links = (ArrayList)this.items;
                final Media media = (Media)this.data;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                final Context context = handler.parent.outer.context;
                final String url = ((QualityOption)links.get(position)).url;
                final AppContext appContext = handler.parent.outer.appContext;
                // The video is null when position is past the end of media.getVideos().
                final MediaItem2 video = position < media.getVideos().size() ? media.getVideos().get(position) : null;
                ViewUtils.playMediaLink(context, url, media, appContext);
                dialog.hide();
                break;
            }

            case 8: {
                final SerieDetailsScreen screen = (SerieDetailsScreen)this.target;
                final HomeResponse response = (HomeResponse)this.data;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                Objects.requireNonNull(screen);
                // The URL is played with the first server group only.
                // An empty list plays nothing and leaves the dialog open.
                for (final ServerGroup serverGroup : response.getEpisodes()) {
                    // The first argument is screen.owner.outer itself, not a context field of it.
                    // getEpisodes() is iterated here as ServerGroup elements, the same entries
                    // that kind 11 and default cast from element 0.
                    ViewUtils.playServerGroup(screen.owner.outer, ((QualityOption)links.get(position)).url, serverGroup, screen.owner.outer.appContext);
                    dialog.hide();
                    break;
                }
                break;
            }

            case 9: {
                final StreamingetailsActivity activity = (StreamingetailsActivity)this.target;
                final Media media = (Media)this.items;
                final String link = (String)this.data;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                int requestCode = StreamingetailsActivity.STREAM_REQUEST_CODE;
                // Kind 9 reverses the usual roles: items holds the Media and data holds the link
                // string. position goes to startStreaming unchanged instead of indexing a list.
                activity.startStreaming(media, link, position);
                dialog.hide();
                break;
            }

            case 10: {
                final AdConfigs.AdConfigHolder.ConfigHolder slot = (AdConfigs.AdConfigHolder.ConfigHolder)this.target;
                final HomeResponse response = (HomeResponse)this.items;
                final History history = (History)this.data;
                final int position = this.position;
                final Dialog dialog = this.dialog;
                // Kind 10 resolves the link from the response's first group at position. It passes
                // that link, the position, the response and the history to the static startStream
                // on the slot's parent.
                AdConfigs.AdConfigHolder.startStream(slot.parent, response, history, position, response.getEpisodes().get(0).getVideos().get(position).getLink());
                dialog.hide();
                break;
            }

            case 11: {
                final QualityPickerCallback callback = (QualityPickerCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final HomeResponse response = (HomeResponse)this.data;
                final Dialog dialog = this.dialog;
                // Kind 11 and default differ only in the callback type they cast target to. Both
                // cast the response's first episode entry to ServerGroup.
                ViewUtils.playServerGroup(callback.holder.parent.outer.context, ((QualityOption)links.get(position)).url, (ServerGroup) response.getEpisodes().get(0), callback.holder.parent.outer.appContext);
                dialog.hide();
                break;
            }

            default: {
                final HistoryStreamPickCallback callback = (HistoryStreamPickCallback)this.target;
                final ArrayList links = (ArrayList)this.items;
                final int position = this.position;
                final HomeResponse response = (HomeResponse)this.data;
                final Dialog dialog = this.dialog;
                ViewUtils.playServerGroup(callback.holder.parent.outer.context, ((QualityOption)links.get(position)).url, (ServerGroup) response.getEpisodes().get(0), callback.holder.parent.outer.appContext);
                dialog.hide();
                break;
            }
        }
    }

}
