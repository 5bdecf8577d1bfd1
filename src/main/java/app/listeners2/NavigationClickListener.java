/*
 * Routes taps on list items, detail screens and dialog buttons to one of thirteen actions picked
 * by actionType: cases 0 through 11, plus the default for any other value. owner and item are cast
 * to the types each case expects, so the creator must pair them with the matching actionType or
 * the click throws ClassCastException. Most actions open a details, embed, share or settings
 * screen through an Intent, passing a Media under the "movie" extra. The others build a bottom
 * dialog, start an Rx request whose result goes to an observer object, or hand a link to a
 * resolver or to the running player.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import ads.callbacks.RewardDialogClickListener;
import app.ads2.MediaAccessObserver;
import app.ads2.MediaAdapter2;
import app.ads2.MediaItemAdapter;
import app.ads2.QualitySelectionListener;
import app.browse.MovieListAdapter;
import app.genres.GenreMediaAdapter;
import app.listeners3.ChosenMediaAdapter;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.MediaAdapter;
import app.listeners3.MediaAdapter5;
import app.listeners3.MediaObserver;
import app.ui.home.DialogDismissClickListener;
import ads.CastHandler;
import app.util.AppConfig;
import util.DialogUtils;
import util.NetworkUtils;
import app.util.ViewUtils;
import cast.CastSessionHolder;
import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.media.MediaItem2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; it selects the case in onClick.
     */
    public final int actionType;

    /**
     * Stores owner and item without checks, so a wrong type or a null only surfaces when the view
     * is clicked.
     */
    public NavigationClickListener(Object owner, Object item, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Type per case: an activity, adapter, view holder or cast target that provides context,
     * settings and repositories.
     */
    public final Object owner;
    /**
     * Type per case: a Media, a Featured (case 2), a MediaItem2 (case 9), or in the default case
     * the Dialog to dismiss.
     */
    public final Object item;

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) owner;
                Media media = (Media) item;
                int flags = AnimeDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(animeDetailsActivity);
                String title = media.getName();
                String image = media.getPosterPath();
                // Case 0 builds a report dialog for the anime. Feature 1 is
                // Window.FEATURE_NO_TITLE. setCancelable(false) stops back presses and outside
                // taps from closing it.
                Dialog dialog = new Dialog(animeDetailsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                // Layout params come back from paintBackground, copy the window's current
                // attributes, and are then forced to bottom gravity with full width and height.
                WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView title2 = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                title2.setText(title);
                ViewUtils.loadImage(animeDetailsActivity, imageView, image);
                // A later setOnClickListener on the same button installs DismissClickListener.
                // Only the last listener set on a view runs, so DialogDismissListener never
                // handles a tap.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                // The report button receives the activity, the text field, the anime title and the
                // dialog.
                dialog.findViewById(R.id.view_report).setOnClickListener(new ChoiceClickListener(animeDetailsActivity, editText, title, dialog, 0));
                // setAttributes comes after show, so the full-size bottom layout is applied to a
                // window that exists. The show and setAttributes pair runs again after the close
                // listener is replaced.
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 1: {
                ChosenMediaAdapter.ChosenMediaViewHolder chosenMediaViewHolder = (ChosenMediaAdapter.ChosenMediaViewHolder) owner;
                Media media2 = (Media) item;
                int viewType = ChosenMediaAdapter.ChosenMediaViewHolder.viewType;
                Objects.requireNonNull(chosenMediaViewHolder);
                // Opens movie details with the Media under the "movie" extra, using the context of
                // the holder's outer adapter.
                Intent intent = new Intent(chosenMediaViewHolder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media2);
                chosenMediaViewHolder.outer.context.startActivity(intent);
                break;
            }
            case 2: {
                DialogMediaAdapter.DialogMediaViewHolder mediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) owner;
                Featured featured = (Featured) item;
                // The featured id becomes the string key for the details request, which runs on
                // the IO scheduler. MediaObserver gets the result on the main thread along with
                // the holder.
                String user = String.valueOf(featured.getFeaturedId());
                mediaViewHolder.outer.mediaRepository.getMediaDetails(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaObserver(mediaViewHolder));
                break;
            }
            case 3: {
                MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) owner;
                Media media2 = (Media) item;
                int viewType = MediaAdapter.MediaViewHolder.VIEW_TYPE;
                Objects.requireNonNull(mediaViewHolder);
                // Case 3 opens anime details and case 4 opens movie details, both with the same
                // "movie" extra.
                Intent intent = new Intent(mediaViewHolder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media2);
                mediaViewHolder.outer.context.startActivity(intent);
                break;
            }
            case 4: {
                MediaAdapter5.MediaViewHolder mediaViewHolder = (MediaAdapter5.MediaViewHolder) owner;
                Media media2 = (Media) item;
                int viewType = MediaAdapter5.MediaViewHolder.VIEW_TYPE;
                Objects.requireNonNull(mediaViewHolder);
                Intent intent = new Intent(mediaViewHolder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media2);
                mediaViewHolder.outer.context.startActivity(intent);
                break;
            }
            case 5: {
                GenreMediaAdapter genreMediaAdapter = (GenreMediaAdapter) owner;
                Media media2 = (Media) item;
                Objects.requireNonNull(genreMediaAdapter);
                // Types are matched exactly and in lower case, and any other value opens nothing.
                // Comparing from the literal means a null type falls to the empty else instead of
                // throwing.
                if ("anime".equals(media2.getType())) {
                    Intent intent = new Intent(genreMediaAdapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media2);
                    genreMediaAdapter.context.startActivity(intent);
                    break;
                } else if ("serie".equals(media2.getType())) {
                    Intent intent = new Intent(genreMediaAdapter.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media2);
                    genreMediaAdapter.context.startActivity(intent);
                    break;
                } else if ("movie".equals(media2.getType())) {
                    Intent intent = new Intent(genreMediaAdapter.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media2);
                    genreMediaAdapter.context.startActivity(intent);
                    break;
                } else {
                    break;
                }
            }
            case 6: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                Media media3 = (Media) item;
                int flags = MovieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(movieDetailsActivity);
                Intent sendIntentShare = new Intent();
                sendIntentShare.setAction(Intent.ACTION_SEND);
                Bundle extras = new Bundle();
                extras.putString(Intent.EXTRA_TEXT,
                        new StringBuilder("Seen  '")
                                .append(media3.getTitle())
                                .append("' on ")
                                .append(movieDetailsActivity.settingsManager.getSettings().getAppName())
                                .append(
                                        "  yet ?"
                                )
                                .append(
                                        Uri.parse(
                                                "https://streaming-app.example/movies/" + media3.getId()
                                        )
                                )
                                .append(
                                        " -  Install the application via "
                                )
                                .append(Uri.parse(movieDetailsActivity.settingsManager.getSettings().getAppUrl()))
                                .toString()
                );
                // The text travels in a Bundle merged into the intent's extras, so the receiving
                // app reads it as EXTRA_TEXT.
                sendIntentShare.putExtras(extras);
                sendIntentShare.setType("text/plain");
                movieDetailsActivity.startActivity(sendIntentShare);
                break;
            }
            case 7: {
                MovieListAdapter.MediaViewHolder mediaViewHolder = (MovieListAdapter.MediaViewHolder) owner;
                Media media2 = (Media) item;

                // Both branches show the same remove-from-history dialog and differ only in their
                // listeners. Sync history set to 1 with a non-null access token uses
                // DialogActionListener variant 3; anything else uses RewardDialogClickListener
                // variant 2.
                if (mediaViewHolder.outer.session.getSettings().getSyncHistory() == 1 && mediaViewHolder.outer.accountStore.getUser().getAccessToken() != null) {

                    Dialog dialog2 = new Dialog(mediaViewHolder.outer.context);
                    // DialogSetup.prepare gets the dialog, 1, the removal layout and false, and
                    // its result goes to paintBackground. The returned params then take the
                    // window's attributes, bottom gravity and full size.
                    WindowManager.LayoutParams attrs = com.appodeal.ads.api.DialogWindow.paintBackground(
                            0,
                            android.support.v4.media.session.DialogSetup.prepare(
                                    dialog2,
                                    1,
                                    R.layout.dialog_remove_movie_from_history,
                                    false
                            )
                    );
                    attrs.copyFrom(dialog2.getWindow().getAttributes());
                    attrs.gravity = Gravity.BOTTOM;
                    attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    TextView textView = (TextView) dialog2.findViewById(R.id.movietitle);
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.text_overview_label);
                    textView.setText(media2.getTitle());
                    // The prompt joins the two string resources around the title, with a space
                    // only between the first resource and the title.
                    textView2.setText(mediaViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media2.getTitle() + mediaViewHolder.outer.context.getString(R.string.from_your_lists));
                    dialog2.findViewById(R.id.view_delete_from_history).setOnClickListener(new DialogActionListener(mediaViewHolder, media2, dialog2, 3));
                    // Cancel and close listeners also differ by branch: DialogDismissClickListener
                    // 4 and DismissClickListener 7 here, DismissDialogListener2 9 and
                    // DialogCloseListener 9 in the other branch.
                    dialog2.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(dialog2, 4));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(attrs);
                    // bt_close is wired after the first show, then show and setAttributes run
                    // again with the same params.
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog2, 7));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(attrs);
                } else {
                    Dialog dialog2 = new Dialog(mediaViewHolder.outer.context);
                    WindowManager.LayoutParams attrs = com.appodeal.ads.api.DialogWindow.paintBackground(
                            0,
                            android.support.v4.media.session.DialogSetup.prepare(
                                    dialog2,
                                    1,
                                    R.layout.dialog_remove_movie_from_history,
                                    false
                            )
                    );
                    attrs.copyFrom(dialog2.getWindow().getAttributes());
                    attrs.gravity = Gravity.BOTTOM;
                    attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    TextView textView = (TextView) dialog2.findViewById(R.id.movietitle);
                    TextView textView2 = (TextView) dialog2.findViewById(R.id.text_overview_label);
                    textView.setText(media2.getTitle());
                    textView2.setText(mediaViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media2.getTitle() + mediaViewHolder.outer.context.getString(R.string.from_your_lists));
                    dialog2.findViewById(R.id.view_delete_from_history).setOnClickListener(new RewardDialogClickListener(mediaViewHolder, media2, dialog2, 2));
                    dialog2.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogListener2(dialog2, 9));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(attrs);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog2, 9));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(attrs);
                }
                break;
            }
            case 8: {
                MediaAdapter2.MediaViewHolder mediaViewHolder = (MediaAdapter2.MediaViewHolder) owner;
                Media media = (Media) item;
                // Requests access for the media id on the IO scheduler. MediaAccessObserver
                // receives the holder and media on the main thread with the response.
                mediaViewHolder.outer.linkRepository.getMediaAccess(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaAccessObserver(mediaViewHolder, media));
                break;
            }
            case 9: {
                MediaItemAdapter.ItemViewHolder itemViewHolder = (MediaItemAdapter.ItemViewHolder) owner;
                MediaItem2 link = (MediaItem2) item;
                int viewType = MediaItemAdapter.ItemViewHolder.VIEW_TYPE;
                Objects.requireNonNull(itemViewHolder);
                // The three paths are tested in order. A link with embed 1 opens EmbedActivity
                // with the raw link. A link with supported hosts 1 goes to the resolver. Anything
                // else starts playback in the running player.
                if (link.getEmbed() == 1) {
                    Intent intent = new Intent(itemViewHolder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", link.getLink());
                    itemViewHolder.outer.context.startActivity(intent);
                } else if (link.getSupportedHosts() == 1) {
                    // apiKey and baseUrl are static fields shared by every CastSessionHolder. The
                    // key is overwritten only when settings hold a non-empty one, so a null or
                    // empty setting leaves any earlier key in place. baseUrl is set on every pass,
                    // and the callback is assigned before resolve is called.
                    CastSessionHolder castSessionHolder = new CastSessionHolder(itemViewHolder.outer.context);
                    if (!(itemViewHolder.outer.dialogs.getSettings().getExtractorKey() == null || itemViewHolder.outer.dialogs.getSettings().getExtractorKey().isEmpty())) {
                        CastSessionHolder.apiKey = itemViewHolder.outer.dialogs.getSettings().getExtractorKey();
                    }
                    CastSessionHolder.baseUrl = AppConfig.BASE_URL;
                    castSessionHolder.callback = new QualitySelectionListener(itemViewHolder, link);
                    castSessionHolder.resolve(link.getLink());
                } else {
                    // The holder's context must be the EasyPlexMainPlayer activity. Apart from the
                    // link, link type and null arguments, every field of the new request is read
                    // from its current player controller. Title, episode, season, subtitles,
                    // quality and next episode therefore carry over, and only the source changes.
                    String mediaId = ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getMediaId();
                    String format = ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getMediaFormat();
                    String language = ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getLanguage();
                    String video_id = ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getVideoId();
                    String host = String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getHost());
                    String mediaType = ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getMediaType();
                    // The request is stored on the outer adapter before startPlayback, so later
                    // reads of playbackRequest there see this link.
                    itemViewHolder.outer.playbackRequest = PlaybackRequest.create(
                            mediaId, format, video_id, language, mediaType,
                            link.getLink(),
                            host, null,
                            null, null,
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getSerieName(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getSeasonNumber(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getEpisodeNumber(),
                            null,
                            ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController().currentQuality.value,
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getSerieName(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getEpisodeName(),
                            link.getLinkType(),
                            null,
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getPosterPath(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getTitle(),
                            ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController().currentSubtitle.value,
                            ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController().currentExternalSubtitle.value,
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getBackdropPath(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getSeasonId(),
                            ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController().currentSeasonIndex.value,
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getNextEpisodeId(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController()).getNextEpisodeName(),
                            ((EasyPlexMainPlayer) itemViewHolder.outer.context).getPlayerController().currentNextEpisode.value
                    );
                    ((EasyPlexMainPlayer) itemViewHolder.outer.context).startPlayback(itemViewHolder.outer.playbackRequest);
                    ((EasyPlexMainPlayer) itemViewHolder.outer.host).closeLinksPanel();
                }
                break;
            }
            case 10: {
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) owner;
                Media media = (Media) item;
                int viewType = CastHandler.CastTarget.VIEW_TYPE;
                Objects.requireNonNull(castTarget);
                // Case 10 compares capitalized type names, unlike the lower-case names in case 5.
                // A type matching none of the four opens nothing.
                if ("Anime".equals(media.getType())) {
                    Intent intent = new Intent(castTarget.outer.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    castTarget.outer.context.startActivity(intent);
                } else if ("Streaming".equals(media.getType())) {
                    Intent intent = new Intent(castTarget.outer.context, StreamingetailsActivity.class);
                    intent.putExtra("movie", media);
                    castTarget.outer.context.startActivity(intent);
                } else if ("Movie".equals(media.getType())) {
                    Intent intent = new Intent(castTarget.outer.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    castTarget.outer.context.startActivity(intent);
                } else if ("Serie".equals(media.getType())) {
                    Intent intent = new Intent(castTarget.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    castTarget.outer.context.startActivity(intent);
                }
                break;
            }
            case 11: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) owner;
                Media item1 = (Media) item;
                int flags = SerieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(serieDetailsActivity);
                String url = item1.getPreviewUrl();
                String item2 = item1.getTitle();
                String language = item1.getLanguage();
                String subtitle = item1.getSubtitle();
                // With the wifi_check preference on (it defaults to false) and a mobile
                // connection, a Wi-Fi-only dialog appears instead of the preview. Otherwise the
                // preview starts with the media's preview url, title, language and subtitle plus
                // the activity's app settings.
                if (serieDetailsActivity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileNetwork(serieDetailsActivity)) {
                    DialogUtils.showWifiOnlyDialog(serieDetailsActivity);
                } else {
                    ViewUtils.startPreview(serieDetailsActivity, url, item2, language, serieDetailsActivity.appSettings, subtitle);
                }
                break;
            }
            default: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) owner;
                Dialog dialog3 = (Dialog) item;
                int flags = SerieDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(serieDetailsActivity);
                // Reached for any actionType outside 0 to 11. It opens settings first, then
                // dismisses the dialog passed as item.
                serieDetailsActivity.startActivity(new Intent(serieDetailsActivity, SettingsActivity.class));
                dialog3.dismiss();
                break;
            }
        }
    }
}
