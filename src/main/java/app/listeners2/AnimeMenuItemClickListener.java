/*
 * Handles the popup menu attached to one episode by opening one of three full-width dialogs pinned
 * to the bottom of the screen: comments, a mini player with resume progress, or a report form.
 * Each branch inflates its layout, looks up its views, and attaches click handlers built from the
 * same shared holder, episode and index. Data comes from the holder's helper: the repository, the
 * token and auth managers, the anime name and the season number. The comments branch loads data
 * with RxJava, and the play branch observes LiveData only while its dialog is open.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.comments.CommentsAdapter;
import app.servers.ServerGroup;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class AnimeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Shared details holder; its helper provides the context, repository, auth and token managers,
     * and adapter fields that every branch relies on.
     */
    public final AnimeDetailsHelper.DetailsHolder host;
    /**
     * Episode whose menu was opened; its id, name, image, rating, overview and number fill the
     * dialogs.
     */
    public final ServerGroup episode;
    /**
     * Position of the episode, passed through unchanged to the download and play handlers.
     */
    public final int index;

    public AnimeMenuItemClickListener(AnimeDetailsHelper.DetailsHolder host, ServerGroup episode, int index) {
        this.host = host;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AnimeDetailsHelper.DetailsHolder host = this.host;
        ServerGroup episode = this.episode;
        int index = this.index;
        // Fails fast with NullPointerException if the listener was built without a holder, before
        // any dialog is created.
        Objects.requireNonNull(host);
        int menuId = item.getItemId();

        if (menuId == R.id.episode_comments) {

            // Comments are only available to signed-in users
            if (host.helper.authManager.getUser().getId() != null) {
                Integer episodeId = episode.getId();
                // Both helper adapter fields point to the same fresh adapter, so anything reading
                // either field sees this dialog's comments.
                host.helper.commentAdapter = host.helper.commentsAdapter = new CommentsAdapter();

                Dialog dialog = new Dialog(host.helper.context);
                WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_comments, false));
                // The dialog window's current attributes are copied first, then width, height and
                // gravity are overridden so the dialog fills the screen and anchors to the bottom.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;

                // The listener is attached before the fetch starts, so the adapter already has its
                // episode-bound handler when the results arrive.
                host.helper.commentsAdapter.listener = new EpisodeCommentsListener(host, episodeId, 0);


                RecyclerView recyclerView = dialog.findViewById(R.id.rv_comments);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(host.helper.context, RecyclerView.VERTICAL, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(host.helper.context,0)));

                TextView commentTotal = dialog.findViewById(R.id.comment_total);
                FloatingActionButton btn = dialog.findViewById(R.id.add_comment_btn);
                EditText editText = dialog.findViewById(R.id.comment_message);
                LinearLayout no_comment_layout = dialog.findViewById(R.id.no_comment_found);


                // The request runs on the IO scheduler and delivers its result on the main thread,
                // because CommentsObserver updates the list, the empty-state layout, the total
                // label, the send button and the input.
                host.helper.repository.getEpisodeComments(episodeId, host.helper.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentsObserver(host, recyclerView, no_comment_layout, commentTotal, btn, editText, episodeId));


                dialog.show();
                dialog.getWindow().setAttributes(lp);

                // The close button only dismisses the dialog; nothing else is released in this
                // branch.
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                dialog.getWindow().setAttributes(lp);

            } else {

                Toast.makeText(host.helper.context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();

            }


        } else if (menuId == R.id.play_menu) {
            Dialog dialog = new Dialog(host.helper.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_mini_play, false));
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;

            TextView movieRating = dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView ovTextLabel = dialog.findViewById(R.id.text_overview_label);

            AppCompatRatingBar movieBar = dialog.findViewById(R.id.rating_bar);
            TextView movieRateText = dialog.findViewById(R.id.view_movie_rating);

            ImageView coverMedia = dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = dialog.findViewById(R.id.resume_progress_bar);
            TextView resumeTitle = dialog.findViewById(R.id.epResumeTitle);
            TextView remaningTime = dialog.findViewById(R.id.timeRemaning);

            LinearLayout resumePlayProgress = dialog.findViewById(R.id.resumePlayProgress);

            LinearLayout resumeLinear = dialog.findViewById(R.id.resumeLinear);

            Button playButton = dialog.findViewById(R.id.PlayButtonIcon);

            ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);

            // The download icon and the play button get separate handlers; only the play handler
            // receives the dialog.
            episodeDownload.setOnClickListener(new ItemClickListener(host, episode, index));

            playButton.setOnClickListener(new ItemActionListener(host, episode, index, dialog, 0));

            // Receives resume data for this episode and drives the progress bar, the
            // remaining-time label and the two resume layouts.
            ResumeObserver progressObserver =new ResumeObserver(host, episode, progressBar, resumePlayProgress, remaningTime, resumeLinear);
            // The context must be an AnimeDetailsActivity, or this cast throws ClassCastException.
            // Using the activity as lifecycle owner stops updates once it is destroyed, and the
            // observer is removed when this dialog is dismissed.
            LiveData resumeLiveData = host.helper.repository.getResumeById(episode.getId());
            resumeLiveData.observe((AnimeDetailsActivity)host.helper.context,progressObserver);
            dialog.setOnDismissListener(d -> resumeLiveData.removeObserver(progressObserver));




            movieRating.setText(episode.getName());
            // The vote average is a numeric string on a 0–10 scale, halved for the 5-star bar; for
            // example "8.4" gives 4.2 stars. A non-numeric string throws NumberFormatException
            // here, before the dialog is shown.
            movieBar.setRating(Float.parseFloat(episode.getVoteAverage()) / 2);
            movieRateText.setText(String.valueOf(episode.getVoteAverage()));
            resumeTitle.setText(episode.getName());
            movieRating.setText(episode.getName());
            ovTextLabel.setText(episode.getOverview());

            // The cover is cached on disk both as the original and as the transformed image, and
            // center-cropped into the view.
            Glide.with(host.helper.context).load(episode.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverMedia);


            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else if (menuId == R.id.report_menu) {
            Dialog dialog = new Dialog(host.helper.context);
            WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_report, false));
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            EditText reportMessage = dialog.findViewById(R.id.et_post);
            TextView reportTitle = dialog.findViewById(R.id.movietitle);
            ImageView reportImage = dialog.findViewById(R.id.image_movie_poster);

            // Seasons are padded to two digits, so season 2 reads "S02" and season 12 reads "S12".
            // Episode numbers are not padded. For example, "Name : S01E5 : Title".
            String season = String.valueOf(host.helper.seasonNumber);
            // The same string is shown as the dialog title and passed on to the report handler.
            String title = host.helper.animeName + " : " + (season.length() < 2 ? "S0" : "S") + season + "E" + episode.getEpisodeNumber() + " : " + episode.getName();

            reportTitle.setText(title);

            ViewUtils.loadImage(host.helper.context,reportImage, episode.getImageUrl());

            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());

            // The handler receives the message field rather than its text, so the text is read
            // when the report view is clicked and not when the dialog opens.
            AdActionListener listener = new AdActionListener(host, reportMessage, title, dialog, 0);

            dialog.findViewById(R.id.view_report).setOnClickListener(listener);
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }


        // Returning true marks every click as handled, including ids that match none of the three
        // branches.
        return true;

    }
}
