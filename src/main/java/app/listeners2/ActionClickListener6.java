/*
 * Runs one of eleven click actions chosen by actionType, reading its inputs from four untyped
 * fields that each branch casts to the types it expects. Two branches post a comment or a reply
 * through the owner's apiService on a background scheduler and hand the result to an observer on
 * the main thread. The others pass a link and a media item to a ViewUtils streaming helper and
 * then hide the captured dialog. Callers must pair actionType with objects of the matching types,
 * since a mismatch only shows up as a ClassCastException at click time.
 */
package app.listeners2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeAdapter;
import app.listeners3.QualitySelectCallback;
import details.CommentReplyHandler;
import details.CommentReplyObserver;
import app.history.ui.AdConfigs;
import app.history.ui.HistoryStreamPickCallback;
import app.history.ui.QualityPickerCallback;
import app.history.ui.StreamSourceCallback;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ActionClickListener6 implements View.OnClickListener {

    // Selects which captured action runs on click.
    public final int actionType;
    /**
     * Object the branch acts through: an activity, view holder or callback, depending on
     * actionType.
     */
    public final Object owner;
    public final Object primary;
    /**
     * When built through the String overload, holds the link that branches 1, 3, 4 and 6 read;
     * branches 0 and 5 read the anime id or the comment id here instead.
     */
    public final Object secondary;
    /**
     * Either the Dialog that streaming branches hide after starting playback, or the RecyclerView
     * that the comment branches hand to their observer.
     */
    public final Object container;

    /**
     * General constructor; Java overload resolution picks the more specific constructor below
     * whenever a String is passed second and a Dialog fourth.
     */
    public ActionClickListener6(Object owner, Object primary, Object secondary, Object container, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 9 select explicit branches; every other value, including negatives, falls to
        // the default QualityPickerCallback branch.
        switch (this.actionType) {
            case 0: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.owner;
                EditText editText = (EditText) this.primary;
                String animeId = (String) this.secondary;
                RecyclerView recyclerView = (RecyclerView) this.container;
                // Throws NullPointerException at once if no activity was captured, before the text
                // field is read.
                Objects.requireNonNull(animeDetailsActivity);
                // TextUtils.isEmpty is true only for null or zero-length text, so a comment made
                // only of spaces, such as "  ", still gets posted.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // The request runs on the computation scheduler, and CommentPostCallback
                    // receives the outcome on the main thread along with the field, anime id and
                    // list, so it can touch views.
                    animeDetailsActivity.mediaRepository.apiService.addAnimeComment(editText.getText().toString(), animeId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentPostCallback(animeDetailsActivity, editText, animeId, recyclerView));
                    return;
                } else {
                    ViewUtils.showMessage(animeDetailsActivity.getApplicationContext(), animeDetailsActivity.getString(R.string.type_comment));
                    return;
                }
            }
            case 1: {
                DialogMediaAdapter.DialogMediaViewHolder viewHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                String str = (String) this.secondary;
                Media movie = (Media) this.primary;
                Dialog dialog = (Dialog) this.container;
                // Plays the first episode of the first season; an empty season or episode list
                // throws IndexOutOfBoundsException before the dialog is hidden.
                ViewUtils.streamEpisodeFromMxPlayer(viewHolder.owner.context, str, movie.getSeasons().get(0).getEpisodes().get(0), viewHolder.owner.appContext);
                // hide leaves the dialog attached so it can be shown again, whereas dismiss would
                // remove it.
                dialog.hide();
                return;
            }
            case 2: {
                QualitySelectCallback selectCallback = (QualitySelectCallback) this.owner;
                ArrayList<QualityOption> linkArrayList = (ArrayList<QualityOption>) this.primary;
                Media episodes = (Media) this.secondary;
                Dialog dialog = (Dialog) this.container;
                // Always uses the first quality option's url, so the list must hold at least one
                // option.
                ViewUtils.streamEpisodeFromWebcast(selectCallback.holder.owner.context, linkArrayList.get(0).url, episodes.getSeasons().get(0).getEpisodes().get(0), selectCallback.holder.owner.appContext);
                dialog.hide();
                return;
            }
            case 3: {
                EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) this.owner;
                String link = (String) this.secondary;
                LatestEpisodes episodes1 = (LatestEpisodes) this.primary;
                Dialog dialog = (Dialog) this.container;
                ViewUtils.streamLatestEpisodeFromMxPlayer(viewHolder.owner.context, link, episodes1, viewHolder.owner.appContext);
                dialog.hide();
                return;
            }
            case 4: {
                MovieNotificationLaunchActivity movie = (MovieNotificationLaunchActivity) this.owner;
                String link = (String) this.secondary;
                MediaItem2 movieItem = (MediaItem2) this.primary;
                Dialog dialog = (Dialog) this.container;
                // The activity itself serves as the context and supplies its own media, while the
                // clicked MediaItem2 is passed alongside.
                ViewUtils.streamMediaFromWebcast(movie, link, movie.media, movieItem);
                dialog.hide();
                return;
            }
            case 5: {
                CommentReplyHandler replyHandler = (CommentReplyHandler) this.owner;
                EditText editText = (EditText) this.primary;
                Integer comId = (Integer) this.secondary;
                RecyclerView recyclerView = (RecyclerView) this.container;
                Objects.requireNonNull(replyHandler);
                // Unlike branch 0, the CharSequence is tested directly, and the reply id is sent
                // as its decimal string, e.g. 42 becomes "42".
                if (!TextUtils.isEmpty(editText.getText())) {
                    // Uses the io scheduler rather than computation; CommentReplyObserver gets the
                    // field, id and list so it can update them on the main thread.
                    replyHandler.owner.mediaRepository.apiService.addReply(editText.getText().toString(), String.valueOf(comId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentReplyObserver(replyHandler, editText, comId, recyclerView));
                } else {
                    Toast.makeText(replyHandler.owner.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
                String link = (String) this.secondary;
                Dialog dialog = (Dialog) this.container;
                // primary is not read here; the link comes from secondary and the media from the
                // activity.
                ViewUtils.streamMediaFromMxPlayer(streamingetailsActivity, link, streamingetailsActivity.media, streamingetailsActivity.appContext);
                dialog.hide();
                return;
            }
            case 7: {
                AdConfigs.AdConfigHolder.ActivityHolder activityHolder = (AdConfigs.AdConfigHolder.ActivityHolder) this.owner;
                Media episodes2 = (Media) this.primary;
                History mediaDetails = (History) this.secondary;
                Dialog mediaDetailsDialog = (Dialog) this.container;
                // Starts playback at index 0 with the link of the first video, so the media must
                // have at least one video.
                AdConfigs.AdConfigHolder.playFromHistory(activityHolder.parent, episodes2, 0, mediaDetails, episodes2.getVideos().get(0).getLink());
                mediaDetailsDialog.hide();
                return;
            }
            case 8: {
                StreamSourceCallback sourceCallback = (StreamSourceCallback) this.owner;
                ArrayList<QualityOption> linkArrayList1 = (ArrayList<QualityOption>) this.primary;
                HomeResponse episodes3 = (HomeResponse) this.secondary;
                Dialog dialog2 = (Dialog) this.container;
                // Takes the first quality url and the first episode of the response.
                ViewUtils.streamEpisodeFromMxPlayer(sourceCallback.holder.parent.owner.context, linkArrayList1.get(0).url, episodes3.getEpisodes().get(0), sourceCallback.holder.parent.owner.appContext);
                dialog2.hide();
                return;
            }
            case 9: {
                HistoryStreamPickCallback linkCallback = (HistoryStreamPickCallback) this.owner;
                ArrayList<QualityOption> linkArrayList2 = (ArrayList<QualityOption>) this.primary;
                HomeResponse homeResponse = (HomeResponse) this.secondary;
                Dialog dialog3 = (Dialog) this.container;
                ViewUtils.streamEpisodeFromVlc(linkCallback.holder.parent.owner.context, linkArrayList2.get(0).url, homeResponse.getEpisodes().get(0), linkCallback.holder.parent.owner.appContext);
                dialog3.hide();
                return;
            }
            default: {
                // Reached for actionType 10 and any other unmatched value; like branch 9 it uses
                // the VLC helper, but through a QualityPickerCallback owner.
                QualityPickerCallback serverCallback = (QualityPickerCallback) this.owner;
                ArrayList<QualityOption> linkArrayList3 = (ArrayList<QualityOption>) this.primary;
                HomeResponse episodes4 = (HomeResponse) this.secondary;
                Dialog dialog4 = (Dialog) this.container;
                ViewUtils.streamEpisodeFromVlc(serverCallback.holder.parent.owner.context, linkArrayList3.get(0).url, episodes4.getEpisodes().get(0), serverCallback.holder.parent.owner.appContext);
                dialog4.hide();
                return;
            }
        }
    }

    /**
     * The string is stored as secondary and item as primary, which is the reverse of the general
     * constructor's argument order.
     */
    public ActionClickListener6(Object owner, String secondary, Object item, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.secondary = secondary;
        this.primary = item;
        this.container = dialog;
    }
}
