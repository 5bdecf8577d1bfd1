/*
 * Handles the three entries of an episode row's popup menu in a season list: comments, a mini
 * player and a report form. Each entry builds a fresh bottom-anchored, full-size Dialog from its
 * own layout, wires its buttons to listeners that receive the row, the episode and often the
 * dialog itself, and shows it. The comments list loads asynchronously and the mini player observes
 * saved resume progress, so both dialogs appear before their data arrives. Shared state is reached
 * through the row's owning SeasonAdapter.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import commentcallbacks.CommentMenuCallback;
import app.comments.CommentsAdapter;
import app.listeners2.DialogClickListener4;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.DialogDismissListener3;
import app.listeners2.DismissDialogListener2;
import downloads.EpisodeDownloadClickListener;
import app.servers.ServerGroup;
import app.listeners3.DialogClickListener2;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class EpisodeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Row whose menu was opened; its owner SeasonAdapter supplies the context, repositories,
     * settings, auth state and series details used by the entries.
     */
    public final SeasonAdapter.AdRequest2 holder;
    public final ServerGroup episodeItem;
    public final int position;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SeasonAdapter.AdRequest2 adRequest = this.holder;
        ServerGroup episodeItem = this.episodeItem;
        int position = this.position;
        // Dispatch on the menu item id; an id that matches none of the three entries does nothing
        // but is still reported as handled below.
        int itemId = item.getItemId();
        if (itemId == R.id.episode_comments) {
            // Comments need a signed-in user, judged by a non-null access token; without one only
            // a toast is shown and no dialog is built.
            if (adRequest.owner.authManager.getUser().getAccessToken() != null) {
                SeasonAdapter adapter = adRequest.owner;
                Integer episodeId = episodeItem.getId();
                // A new CommentsAdapter replaces the adapter's comment controller each time
                // comments are opened, and its menu callback is set further down for this episode
                // id, so a previous episode's controller is not reused.
                adapter.commentsController = new CommentsAdapter();
                Dialog commentsLayout = new Dialog(adapter.context);
                // The layout parameters returned by the dialog setup helpers are overwritten next
                // with a copy of the window's current attributes; only gravity, width and height
                // are then changed.
                WindowManager.LayoutParams layoutAttributes = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(commentsLayout, 1, R.layout.dialog_comments, false));
                layoutAttributes.copyFrom(commentsLayout.getWindow().getAttributes());
                // Full-size dialog anchored to the bottom
                layoutAttributes.gravity = Gravity.BOTTOM;
                layoutAttributes.width = -1;
                layoutAttributes.height = -1;
                TextView textViewCommentTotal = commentsLayout.findViewById(R.id.comment_total);
                FloatingActionButton addComment_btn = (FloatingActionButton) commentsLayout.findViewById(R.id.add_comment_btn);
                EditText messageComment = (EditText) commentsLayout.findViewById(R.id.comment_message);
                LinearLayout noCommentLayout = (LinearLayout) commentsLayout.findViewById(R.id.no_comment_found);
                RecyclerView mRecyclerView = (RecyclerView) commentsLayout.findViewById(R.id.rv_comments);
                // The list is laid out vertically with nested scrolling off and a spacing
                // decoration of 0 dp, so items sit edge to edge.
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                mRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(adapter.context, 0)));
                adapter.commentsController.menuCallback = new CommentMenuCallback(adapter, episodeId, 8);
                // Comments are fetched on the io scheduler and delivered on the Android main
                // thread, because CommentsLoadObserver updates the list, empty-state layout, total
                // label and input views it is handed; the subscription starts here and completes
                // after the dialog is already visible.
                adapter.mediaRepository.getEpisodeComments(episodeId, adapter.settingsManager.getSettings().apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentsLoadObserver(adapter, mRecyclerView, noCommentLayout, textViewCommentTotal, addComment_btn, messageComment, episodeId));
                // Window attributes are applied after show(), once the dialog's window is
                // displayed, so the bottom gravity and full size take effect.
                commentsLayout.show();
                commentsLayout.getWindow().setAttributes(layoutAttributes);
                commentsLayout.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(commentsLayout, 11));
                commentsLayout.show();
                commentsLayout.getWindow().setAttributes(layoutAttributes);
            } else {
                Toast.makeText(adRequest.owner.context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.play_menu) {
            // The mini player dialog is built the same way as the comments dialog but from the
            // mini play layout; it shows the episode's details with play and download buttons.
            Dialog miniPlayer = new Dialog(adRequest.owner.context);
            Dialog dialog = miniPlayer;
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_mini_play, false));
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = -1;
            layoutParams.height = -1;
            TextView textViewDate = dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView textReleaseDate = (TextView) dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView textViewRate = (TextView) dialog.findViewById(R.id.view_movie_rating);
            ImageView coverImageView = (ImageView) dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = dialog.findViewById(R.id.resume_progress_bar);
            TextView resumeTitle = dialog.findViewById(R.id.epResumeTitle);
            TextView season = dialog.findViewById(R.id.mseason);
            TextView timeRemaining = dialog.findViewById(R.id.timeRemaning);
            LinearLayout resumeLinear = dialog.findViewById(R.id.resumePlayProgress);
            LinearLayout isVisible = dialog.findViewById(R.id.resumeLinear);
            Button playLayout = dialog.findViewById(R.id.PlayButtonIcon);
            ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);
            episodeDownload.setOnClickListener(new EpisodeDownloadClickListener(adRequest, 8));
            // The play button's listener receives the episode, its position and this dialog.
            playLayout.setOnClickListener(new DialogClickListener4(adRequest, episodeItem, position, dialog, 2));
            // Saved resume progress is observed as LiveData bound to the lifecycle of the
            // adapter's context, which must be a SerieDetailsActivity or the cast fails;
            // ResumeProgressObserver shows or hides the progress bar, remaining-time text and
            // resume layouts each time the stored record changes.
            adRequest.owner.mediaRepository.getResumeById(episodeItem.getId()).observe((SerieDetailsActivity) adRequest.owner.context, new ResumeProgressObserver(adRequest, episodeItem, progressBar, resumeLinear, timeRemaining, isVisible));
            textViewDate.setText(episodeItem.getName());
            // The vote average is a string, parsed and halved to fit the rating bar; for example,
            // "8.4" shows 4.2 stars. A null or non-numeric value shows zero stars.
            try {
                ratingBar.setRating(Float.parseFloat(episodeItem.getVoteAverage()) / 2.0f);
            } catch (NullPointerException | NumberFormatException e) {
                ratingBar.setRating(0f);
            }
            // String.valueOf turns a null vote average into the text null, while the rating bar
            // above falls back to zero.
            textViewRate.setText(String.valueOf(episodeItem.getVoteAverage()));
            resumeTitle.setText(episodeItem.getName());
            season.setText("Seasons: " + adRequest.owner.seasonNumber);
            textViewDate.setText(episodeItem.getName());
            textReleaseDate.setText(episodeItem.getOverview());
            // DiskCacheStrategy.ALL keeps both the downloaded still image and its center-cropped
            // result in Glide's disk cache.
            Glide.with(adRequest.owner.context).load(episodeItem.getStillPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImageView);
            androidx.appcompat.widget.DialogDisplay.show(dialog, 14, dialog.findViewById(R.id.bt_close), layoutParams);
        } else if (itemId == R.id.report_menu) {
            // The report dialog shows the episode's title and still image, and hands the typed
            // message field and the built title to DialogClickListener2 on the report button.
            Dialog commentsLayout = new Dialog(adRequest.owner.context);
            WindowManager.LayoutParams layoutAttributes = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(commentsLayout, 1, R.layout.dialog_report, false));
            layoutAttributes.copyFrom(commentsLayout.getWindow().getAttributes());
            layoutAttributes.gravity = Gravity.BOTTOM;
            layoutAttributes.width = -1;
            layoutAttributes.height = -1;
            EditText message_report = commentsLayout.findViewById(R.id.et_post);
            TextView mediaTitle = (TextView) commentsLayout.findViewById(R.id.movietitle);
            ImageView mediaCover = (ImageView) commentsLayout.findViewById(R.id.image_movie_poster);
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(adRequest.owner.serieName).append(" : ").append("S0");
            // The title joins the series name, a literal S0, the season number, E, the episode
            // number and the episode name; for example series Show, season 3, episode 5 named
            // Pilot gives Show : S03E5 : Pilot.
            String tmpSeasonNumber = titleBuilder.append(adRequest.owner.seasonNumber).append("E").append(episodeItem.getEpisodeNumber()).append(" : ").append(episodeItem.getName()).toString();
            mediaTitle.setText(tmpSeasonNumber);
            ViewUtils.loadImage(adRequest.owner.context, mediaCover, episodeItem.getStillPath());
            commentsLayout.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(commentsLayout, 11));
            commentsLayout.findViewById(R.id.view_report).setOnClickListener(new DialogClickListener2(adRequest, message_report, tmpSeasonNumber, commentsLayout, 4));
            commentsLayout.show();
            commentsLayout.getWindow().setAttributes(layoutAttributes);
            // A view keeps one click listener, so this DialogDismissClickListener2 replaces the
            // DialogDismissListener3 attached to the close button before the dialog was shown.
            commentsLayout.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(commentsLayout, 13));
            commentsLayout.show();
            commentsLayout.getWindow().setAttributes(layoutAttributes);
        }
        // Returning true marks every click as consumed, including ids that matched no branch.
        return true;
    }

    public EpisodeMenuItemClickListener(SeasonAdapter.AdRequest2 adRequest, ServerGroup episodeItem, int position) {
        this.holder = adRequest;
        this.episodeItem = episodeItem;
        this.position = position;
    }

    /** A row's menu as the row's menu button hands it over: every row of SeasonAdapter is an AdRequest2. */
    public EpisodeMenuItemClickListener(DownloadTask.CastMenuOwner row, ServerGroup episodeItem, int position) {
        // The cast throws ClassCastException if the row handed over is not a
        // SeasonAdapter.AdRequest2.
        this((SeasonAdapter.AdRequest2) row, episodeItem, position);
    }
}
