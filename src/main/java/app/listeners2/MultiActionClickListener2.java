/*
 * Dispatches a click to one of twelve actions chosen by actionType: cases 0 through 10, plus the
 * default for any other value. Each action casts owner, payload, item and dialog to the types it
 * expects. The creator must therefore pack the four objects the way that case reads them, or the
 * click throws ClassCastException. Cases 1 and 5 post a comment through an Rx chain and hand the
 * result to a callback object. Case 2 starts a download. The rest start playback through ViewUtils
 * or a host activity, then close the dialog that offered the choice.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DetailsItemHolder;
import app.listeners.EpisodeQualityCallback;
import app.listeners.EpisodeLinkLoadListener;
import app.ui.listeners2.DownloadController;
import ads.callbacks.MovieDetailsCommentCallback;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.QualitySelectionCallback;
import app.servers.ServerGroup;
import app.quality.QualityOption;
import app.media.MediaItem2;
import app.history.ui.CastQualityFallback;
import app.history.ui.StreamSourceCallback;
import app.response.HomeResponse;
import settings.AppContext;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the case in onClick. It cannot change after construction, since every field is
     * final.
     */
    public final int actionType;
    /**
     * Supplies the context, settings or repository the case needs. Its type depends on actionType:
     * a fragment, activity, view holder, controller or callback.
     */
    public final Object owner;
    /**
     * Type per case: a quality string (0, 3, 9), an EditText (1), a format string (2), a String id
     * (5), LatestEpisodes (8) or a quality option list (4, 6, 7, 10, default).
     */
    public final Object payload;
    /**
     * Type per case: ServerGroup (0, 6, 7), Integer id (1), Download (2), Media (3, 4, 10),
     * EditText (5), quality option list (8), MediaItem2 (9) or HomeResponse (default).
     */
    public final Object item;
    /**
     * A Dialog in every case except 1 and 5, where it is the RecyclerView passed on to the comment
     * callback.
     */
    public final Object dialog;

    /**
     * Stores the arguments as given, with payload second and item third. The String overload below
     * takes them in the other order.
     */
    public MultiActionClickListener2(Object o, Object p, Object i, Object d, int type) {
        actionType = type;
        owner = o;
        payload = p;
        item = i;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                DetailsFragment detailsFragment = (DetailsFragment) owner;
                String quality = (String) payload;
                ServerGroup media = (ServerGroup) item;
                Dialog dialog1 = (Dialog) dialog;
                // Plays the chosen server group with the fragment's media details and settings,
                // passing true through to ViewUtils.playEpisode. Unlike the other cases, the
                // dialog is dismissed rather than hidden.
                ViewUtils.playEpisode(detailsFragment.context, quality, detailsFragment.settingsManager, detailsFragment.mediaDetails, media, true);
                dialog1.dismiss();
                break;
            }
            case 1: {
                CommentsObserver commentsObserver = (CommentsObserver) owner;
                EditText comment = (EditText) payload;
                Integer itemId = (Integer) item;
                RecyclerView recyclerView = (RecyclerView) dialog;
                // A null owner fails here with NullPointerException before the text field is read.
                Objects.requireNonNull(commentsObserver);
                // Blank text never reaches the repository; it shows a toast instead. A non-empty
                // comment is sent on the IO scheduler, and the result arrives on the main thread.
                // CommentPostSubscriber receives the observer, the field, the item id and the
                // list.
                if (!TextUtils.isEmpty(comment.getText().toString())) {
                    commentsObserver.outer.outer
                            .compositeState
                            .repository.addComment(comment.getText()
                                    .toString(), String.valueOf(itemId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommentPostSubscriber(commentsObserver, comment, itemId, recyclerView));
                } else {
                    Toast.makeText(commentsObserver.outer.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                DownloadController downloadController = (DownloadController) owner;
                Download download = (Download) item;
                String format = (String) payload;
                Dialog dialog2 = (Dialog) dialog;
                // Starts the download in the chosen format, then hides the dialog. Dialog.hide
                // keeps the dialog object so it can be shown again, which dismiss would not.
                downloadController.startDownload(download, format);
                dialog2.hide();
                break;
            }
            case 3: {
                DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) owner;
                String quality = (String) payload;
                Media media = (Media) item;
                Dialog dialog2 = (Dialog) dialog;
                // Plays the first episode of the first season. A media with no seasons, or an
                // empty first season, throws an index exception here and the dialog stays open.
                ViewUtils.playEpisodeFromHome(dialogMediaViewHolder.outer.context, quality, media.getSeasons().get(0).getEpisodes().get(0), dialogMediaViewHolder.outer.appContext);
                dialog2.hide();
                break;
            }
            case 4: {
                QualitySelectionCallback qualityDialogSimpleSelectCallback = (QualitySelectionCallback) owner;
                ArrayList<QualityOption> qualityOptions1 = (ArrayList<QualityOption>) payload;
                Media item1 = (Media) item;
                Dialog dialog2 = (Dialog) dialog;
                // Only the first quality option's url is used, so an empty list throws before the
                // dialog is hidden. Playback again targets season one, episode one.
                ViewUtils.playEpisodeWithQuality(qualityDialogSimpleSelectCallback.host.outer.context, qualityOptions1.get(0).url, item1.getSeasons().get(0).getEpisodes().get(0), qualityDialogSimpleSelectCallback.host.outer.appContext);
                dialog2.hide();
                break;
            }
            case 5: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                EditText editText = (EditText) item;
                String s = (String) payload;
                RecyclerView recyclerView = (RecyclerView) dialog;
                int i = MovieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(movieDetailsActivity);
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // Same blank-text guard as case 1, but the request is subscribed on the
                    // computation scheduler. The string payload is the id passed to the
                    // repository, and MovieDetailsCommentCallback receives the outcome on the main
                    // thread.
                    movieDetailsActivity.compositeState.repository
                            .addMovieComment(editText.getText().toString(), s)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MovieDetailsCommentCallback(movieDetailsActivity, editText, s, recyclerView));
                } else {
                    ViewUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.type_comment));
                }
                break;
            }
            case 6: {
                DetailsItemHolder detailsItemHolder = (DetailsItemHolder) owner;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) payload;
                ServerGroup media1 = (ServerGroup) item;
                Dialog dialog2 = (Dialog) dialog;
                // Cases 6 and 7 run the same flow from different owners. Each plays the server
                // group with the first quality url, taking context and app context from the
                // owner's parent holder.
                ViewUtils.playSeasonEpisode(detailsItemHolder.parentHolder.outer.context, qualityOptions.get(0).url, media1, detailsItemHolder.parentHolder.outer.appContext);
                dialog2.hide();
                break;
            }
            case 7: {
                EpisodeQualityCallback episodeQualityCallback = (EpisodeQualityCallback) owner;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) payload;
                ServerGroup media = (ServerGroup) item;
                Dialog dialog2 = (Dialog) dialog;
                ViewUtils.playSeasonEpisode(episodeQualityCallback.parentHolder.outer.context, qualityOptions.get(0).url, media, episodeQualityCallback.parentHolder.outer.appContext);
                dialog2.hide();
                break;
            }
            case 8: {
                EpisodeLinkLoadListener episodeLinkLoadCallback = (EpisodeLinkLoadListener) owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) payload;
                ArrayList<QualityOption> qualityOptions2 = (ArrayList<QualityOption>) item;
                Dialog dialog2 = (Dialog) dialog;
                int i = EpisodeDetailsActivity.DEFAULT_FLAGS;
                // Here item carries the quality list and payload the episode, the reverse of most
                // cases. The activity plays the latest episode with the first quality url.
                episodeLinkLoadCallback.activity.playLatestEpisode(
                        latestEpisodes,
                        qualityOptions2.get(0).url
                );
                dialog2.hide();
                break;
            }
            case 9: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) owner;
                String quality = (String) payload;
                MediaItem2 link = (MediaItem2) item;
                Dialog dialog2 = (Dialog) dialog;
                // Streams the MediaItem2 with the quality string and the activity's settings
                // manager, using the activity itself as the context.
                ViewUtils.playStreaming(streamingetailsActivity, quality, streamingetailsActivity.settingsManager, link);
                dialog2.hide();
                break;
            }
            case 10: {
                CastQualityFallback nextEpisodeCallback2 = (CastQualityFallback) owner;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) payload;
                Media media = (Media) item;
                Dialog dialog2 = (Dialog) dialog;
                // Context and app context are reached two levels up, through parent and then
                // parentHolder.
                Context context = nextEpisodeCallback2.parent.parentHolder.outer.context;
                String format = qualityOptions.get(0).url;
                AppContext genrePagerAdapter = nextEpisodeCallback2.parent.parentHolder.outer.appContext;
                // Reads the first video, so a media with an empty video list throws here before
                // anything plays.
                MediaItem2 link = media.getVideos().get(0);
                ViewUtils.playMedia(context, format, media, genrePagerAdapter);
                dialog2.hide();
                break;
            }
            default: {
                StreamSourceCallback nextEpisodeHomeQualityCallback2 = (StreamSourceCallback) owner;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) payload;
                HomeResponse media = (HomeResponse) item;
                Dialog dialog2 = (Dialog) dialog;
                // Reached for any actionType outside 0 to 10. It plays the first episode of the
                // home response with the first quality url, so both lists must be non-empty.
                ViewUtils.playEpisodeFromHome(nextEpisodeHomeQualityCallback2.parent.parentHolder.outer.context, qualityOptions.get(0).url, media.getEpisodes().get(0), nextEpisodeHomeQualityCallback2.parent.parentHolder.outer.appContext);
                dialog2.hide();
                break;
            }
        }
    }

    /**
     * The compiler picks this overload when the third argument is statically a String, and here
     * item comes before payload. For example, new MultiActionClickListener2(owner, media, "720p",
     * dialog, 0) stores media as item and "720p" as payload.
     */
    public MultiActionClickListener2(Object o, Object i, String p, Object d, int type) {
        actionType = type;
        owner = o;
        item = i;
        payload = p;
        dialog = d;
    }
}
