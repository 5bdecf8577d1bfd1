/*
 * Routes a click to one of ten unrelated actions, chosen by an integer selector fixed at
 * construction and fed by two untyped payloads whose real types depend on that selector. Depending
 * on the case it does one of four things: shows a popup menu for a download row; fetches anime or
 * series details on an I/O thread and hands them to a subscriber on the main thread; opens a
 * details, settings, login or streaming screen; or builds a full-screen comments dialog. Each case
 * casts Items and Args without a check, so a caller that pairs a selector with the wrong payload
 * types gets a ClassCastException at click time.
 */
package app.ui.listeners2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import ads.callbacks.CommentsListObserver;
import app.callbacks.DualArgCallback;
import app.callbacks.PopupMenuClickListener;
import downloads.DownloadsListAdapter;
import app.streaming.StreamAdapter;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.ui.home.DialogDismissClickListener;
import app.actions.ActionClickListener;
import app.listeners3.AnimeDetailsObserver;
import app.listeners3.AnimeDetailsSubscriber;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeAdapter;
import app.listeners3.EpisodeClickObserver;
import app.listeners3.EpisodeListAdapter;
import app.listeners3.MediaAdapter4;
import app.listeners3.SerieDetailsSubscriber;
import app.listeners3.WebCastItemListener;
import app.comments.CommentsAdapter;

/**
 * All state is final and set once in the constructor, so one instance always performs the same
 * action and can stay attached to a view across many clicks.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick and never changes for the listener's lifetime.
     */
    public final int MenuItems;
    /**
     * First payload, mostly the view holder or activity that owns the action; its concrete type is
     * fixed by MenuItems.
     */
    public final Object Items;
    /**
     * Second payload, mostly the data item or dialog being acted on; its concrete type is also
     * fixed by MenuItems.
     */
    public final Object Args;

    /**
     * The selector comes last and is never range-checked; any value outside 0 to 9 does
     * nothing.
     */
    public DispatchClickListener(Object items, Object args, int menuItems) {
        this.MenuItems = menuItems;
        this.Items = items;
        this.Args = args;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // Each case starts by casting both payloads, and those casts are the only check that the
        // constructor got matching arguments.
        switch (MenuItems) {
            case 0:
                DownloadsListAdapter.DownloadViewHolder menuItems = (DownloadsListAdapter.DownloadViewHolder) Items;
                DownloadItem downloadItem = (DownloadItem) Args;
                // Anchoring to the clicked view makes the popup appear beside the button that was
                // tapped.
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.inflate(R.menu.download_item_popup);
                // Menu item clicks are forwarded with the same holder and download, using selector
                // 2 of PopupMenuClickListener.
                popup.setOnMenuItemClickListener(new PopupMenuClickListener(menuItems, downloadItem, 2));
                popup.show();

                break;
            case 1:
                EpisodeListAdapter.EpisodeListViewHolder adapter = (EpisodeListAdapter.EpisodeListViewHolder) Items;
                LatestEpisodes episode = (LatestEpisodes) Args;
                // The numeric media id is turned into a string for the repository, so an id of 42
                // is requested as "42"; the loaded anime goes to AnimeDetailsSubscriber together
                // with the holder.
                adapter.owner.animeRepository.getAnime(String.valueOf(episode.getMediaId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeDetailsSubscriber(adapter));

                break;
            case 2:
                WebCastItemListener.EpisodeActionHandler actionHandler = (WebCastItemListener.EpisodeActionHandler) Items;
                LatestEpisodes latestEpisodes = (LatestEpisodes) Args;

                // Only the types "anime" and "serie" start a lookup, and any other type makes the
                // click do nothing; getType() must not return null, or equals throws.
                if (latestEpisodes.getType().equals("anime")) {
                    actionHandler.outer.animeRepository.getAnime(String.valueOf(latestEpisodes.getMediaId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AnimeDetailsObserver(actionHandler));
                } else if (latestEpisodes.getType().equals("serie")) {
                    // Series are fetched from the media repository instead of the anime repository
                    // and get their own subscriber.
                    actionHandler.outer.mediaRepository.getSerie(String.valueOf(latestEpisodes.getMediaId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsSubscriber(actionHandler));
                }
                break;
            case 3:
                DialogMediaAdapter.DialogMediaViewHolder Detail = (DialogMediaAdapter.DialogMediaViewHolder) Items;
                Featured episodes = (Featured) Args;
                // Same io-then-main-thread threading.
                Detail.outer.mediaRepository
                                .getSerieDetails(String.valueOf(episodes.getFeaturedId()))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EpisodeClickObserver(Detail));
                break;
            case 4:
                MediaAdapter4.MediaViewHolder mediaViewHolder = (MediaAdapter4.MediaViewHolder) Items;
                Media media = (Media) Args;
                Intent intent = new Intent(mediaViewHolder.outer.context, AnimeDetailsActivity.class);
                // The whole Media object goes into the intent under the key "movie"; putExtra only
                // accepts it because Media is Parcelable or Serializable.
                intent.putExtra("movie", media);
                mediaViewHolder.outer.context.startActivity(intent);
                break;
            case 5:
                EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) Items;
                Dialog dialog5 = (Dialog) Args;
                Intent intent5 = new Intent(viewHolder.owner.context, SettingsActivity.class);
                viewHolder.owner.context.startActivity(intent5);
                // Dismissing after startActivity keeps the dialog up until the settings screen has
                // been requested.
                dialog5.dismiss();
                break;
            case 6:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) Items;
                Media media1 = (Media) Args;
                // A non-null access token is the only test for a logged-in user, and without one a
                // login snackbar is shown instead of the comments; getUser() itself must not
                // return null.
                if (movieDetailsActivity.authManager.getUser().getAccessToken() != null) {
                    // The id must be a decimal integer string, because loadComments below parses
                    // it with Integer.parseInt and a non-numeric id throws NumberFormatException.
                    final String MovieID = media1.getId();

                    Dialog dialog6 = new Dialog(movieDetailsActivity);

                    // Each opening of the dialog replaces any earlier adapter on the activity with
                    // a fresh one.
                    movieDetailsActivity.commentsAdapter = new CommentsAdapter();

                    dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog6.setContentView(R.layout.dialog_comments);
                    // Not cancelable, so neither the back key nor a touch outside closes it; the
                    // close button is the way out.
                    dialog6.setCancelable(false);

                    // The returned params copy the dialog window's current attributes and are then
                    // stretched to full width and height and pinned to the bottom.
                    WindowManager.LayoutParams layoutParams6 = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog6.getWindow());
                    layoutParams6.copyFrom(dialog6.getWindow().getAttributes());
                    layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams6.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams6.gravity = Gravity.BOTTOM;


                    RecyclerView recyclerView = dialog6.findViewById(R.id.rv_comments);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, RecyclerView.VERTICAL, false));
                    // The spacing is given as 0 dp, so no extra gap is added between comment rows.
                    recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(movieDetailsActivity, 0)));

                    TextView totalComment = dialog6.findViewById(R.id.comment_total);
                    FloatingActionButton AddBtn = dialog6.findViewById(R.id.add_comment_btn);
                    EditText comment = dialog6.findViewById(R.id.comment_message);
                    LinearLayout NoData = dialog6.findViewById(R.id.no_comment_found);


                    // The comment listener gets the activity and movie id, with selector 2 of
                    // DualArgCallback.
                    movieDetailsActivity.commentsAdapter.commentListener = new DualArgCallback(movieDetailsActivity, MovieID, 2);
                    movieDetailsActivity.movieDetailViewModel.loadComments(Integer.parseInt(MovieID));

                    // The observer is handed every view it fills: the list, the empty-state
                    // layout, the total counter, the add button and the message field, plus the
                    // movie id.
                    movieDetailsActivity.movieDetailViewModel.movieComments
                            .observe(movieDetailsActivity,
                                    new CommentsListObserver(movieDetailsActivity, recyclerView, NoData, totalComment, AddBtn, comment, MovieID, 0));

                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                    // The close button dismisses this dialog through DialogDismissClickListener
                    // with selector 3.
                    dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog6, 3));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                } else {
                    // The snackbar text is empty because a custom inflated layout supplies the
                    // visible content.
                    Snackbar snackbar = Snackbar.make(movieDetailsActivity.binding.rootLayout, "", Snackbar.LENGTH_LONG);
                    View customSnackView = movieDetailsActivity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    // A transparent background and zero padding let the custom layout fill the
                    // snackbar without the default frame around it.
                    snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                    snackbarLayout.setPadding(0, 0, 0, 0);
                    View btLogin = customSnackView.findViewById(R.id.tv_undo);

                    // The login button is wired with the activity and this snackbar, using
                    // selector 6 of ActionClickListener.
                    btLogin.setOnClickListener(new ActionClickListener(movieDetailsActivity, snackbar, 6));
                    snackbarLayout.addView(customSnackView, 0);
                    snackbar.show();
                }
                break;
            case 7:
                SerieDetailsActivity context = (SerieDetailsActivity) Items;
                Snackbar customSnackbar = (Snackbar) Args;

                customSnackbar.dismiss();
                context.startActivity(new Intent(context, LoginActivity.class));
                // Finishing the series activity removes it from the back stack, so pressing back
                // from login does not return to it.
                context.finish();
                break;
            case 8:
                StreamAdapter.ViewHolder streamViewHolder = (StreamAdapter.ViewHolder) Items;
                Media listItem = (Media) Args;

                ((Activity) streamViewHolder.outer.context).finish();
                Intent intent1 = new Intent(streamViewHolder.outer.context, StreamingetailsActivity.class);
                // Uses the same "movie" key as the anime details launch.
                intent1.putExtra("movie", listItem);
                streamViewHolder.outer.context.startActivity(intent1);
                break;
            case 9:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) Items;
                Dialog qualityDialog = (Dialog) Args;
                Intent intent2 = new Intent(streamingetailsActivity, SettingsActivity.class);
                streamingetailsActivity.startActivity(intent2);
                // Opens settings from the streaming screen and then dismisses the quality dialog,
                // in the same order as the episode case.
                qualityDialog.dismiss();
                break;
        }
    }
}
