/*
 * LiveData observer that feeds one result into one screen. type picks both the class that target
 * is cast to and the type of the emitted value. The results fill the anime related list, submit
 * paged cast lists for two presenters and the player, react to a profile update, a subscription
 * check, a genre list and an upcoming title, and drive an episode row's resume bar. Every branch
 * casts target and value directly, so a mismatched pairing throws ClassCastException on the first
 * change.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.paging.PagedList;
import app.genres.DetailsPresenter;
import app.genres.PlaybackPresenter;
import app.history.ui.AdConfigs;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import app.listeners.RelatedMediaAdapter;
import status.MediaPage;
import app.network.headers.Resource;
import app.response.HomeResponse;
import app.streaming.GenreSpinnerListener;
import app.streaming.StreamingFragment;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.media.Resume;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.player.activities.PlayerCastHelper.PlayerObserverCallback;
import com.quabevia.ui.profile.EditProfileActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.upcoming.UpcomingTitlesActivity;

import java.util.Objects;
import com.bumptech.glide.Glide;

public final class UiObserver implements Observer {
    /**
     * This is fixed at construction, so one instance always handles the same kind of result.
     */
    public final int type;
    public final Object target;
    public UiObserver(Object obj, int kind) {
        type = kind;
        target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Types 0 to 8 have their own branches. Any other value does nothing.
        switch(type) {
            case 0:{
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) target;
                HomeResponse homeResponses = (HomeResponse) obj;
                int flags = AnimeDetailsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(animeDetailsActivity);
                // A new adapter is built on every emission and takes the related list straight
                // from the response. A null response would throw NullPointerException at
                // getRelateds().
                RelatedMediaAdapter relatedMediaAdapter = new RelatedMediaAdapter();

                relatedMediaAdapter.items = homeResponses.getRelateds();
                relatedMediaAdapter.notifyDataSetChanged();
                animeDetailsActivity.binding.relatedRecyclerView.setAdapter(relatedMediaAdapter);
                animeDetailsActivity.binding.relatedRecyclerView.setHasFixedSize(true);
                animeDetailsActivity.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                animeDetailsActivity.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(animeDetailsActivity, RecyclerView.HORIZONTAL, false));
                animeDetailsActivity.binding.relatedRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.getItemSpacing(animeDetailsActivity, 0)));
                // The empty-state view follows the adapter's count, so an empty related list shows
                // noRelatedResults and hides nothing else.
                if (relatedMediaAdapter.getItemCount() == 0) {
                    animeDetailsActivity.binding.noRelatedResults.setVisibility(View.VISIBLE);
                } else {
                    animeDetailsActivity.binding.noRelatedResults.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                ((DetailsPresenter) target).host.castAdapter.submitList((PagedList) obj);
                break;
            }
            case 2: {
                ((PlaybackPresenter) target).host.castAdapter.submitList((PagedList) obj);
                break;
            }
            case 3: {
                PlayerObserverCallback callback = (PlayerObserverCallback) target;
                // The genre's response built the live-TV list as liveTvAdapter (PlayerDetailsListener).
                callback.outer.player.castAdapter = callback.outer.player.liveTvAdapter;
                // A null list skips the layout manager, the spacing and the submission, but the
                // adapter is still attached below.
                PagedList castList = (PagedList) obj;
                if (castList != null) {
                    EasyPlexPlayerActivity playerActivity = callback.outer.player;
                    playerActivity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(playerActivity, RecyclerView.HORIZONTAL, false));
                    EasyPlexPlayerActivity decoratedActivity = callback.outer.player;
                    decoratedActivity.binding.castRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.getItemSpacing(decoratedActivity, 0)));
                    callback.outer.player.castAdapter.submitList(castList);
                }
                EasyPlexMainPlayer mainPlayer = callback.outer.player;
                // Attaching happens after the null check, so castRecyclerView gets the live-TV
                // adapter even when no list arrived.
                mainPlayer.binding.castRecyclerView.setAdapter(mainPlayer.castAdapter);
                break;
            }
            case 4: {
                Resource mResource = (Resource) obj;
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int flags = EditProfileActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(editProfileActivity);

                // Any status other than SUCCESS restores the form, hides the loader and shows the
                // failure toast.
                if (mResource.status == Resource.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    // On success it opens SettingsActivity and then finishes this activity, so
                    // going back does not return to the edit form.
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                } else {
                    editProfileActivity.formContainer.setVisibility(View.VISIBLE);
                    editProfileActivity.loader.setVisibility(View.GONE);
                    Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();

                }
                break;
            }
            case 5: {
                MediaPage mediaResponses = (MediaPage) obj;
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int i3 = SettingsActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(settingsActivity);
                // Any non-null page, whatever it contains, triggers the subscription-ended toast.
                // A null value shows nothing.
                if (mediaResponses != null) {
                    Toast.makeText(settingsActivity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                final StreamingFragment streamingFragment = (StreamingFragment) target;
                GenresByID genresResponses = (GenresByID) obj;
                int defaultTab = StreamingFragment.DEFAULT_TAB;
                Objects.requireNonNull(streamingFragment);
                // getGenres() must be non-null. An empty list shows noGenresView and hides the
                // filters, while genresLayout keeps its current visibility.
                if (!genresResponses.getGenres().isEmpty()) {
                    streamingFragment.binding.genresLayout.setVisibility(View.VISIBLE);
                    streamingFragment.binding.genreSpinner.setItem(genresResponses.getGenres());
                    streamingFragment.binding.genreSpinner.setSelection(0);
                    // The listener is attached after the items and the first selection are set.
                    streamingFragment.binding.genreSpinner.setOnItemSelectedListener(new GenreSpinnerListener(streamingFragment));
                } else {
                    streamingFragment.binding.noGenresView.setVisibility(View.VISIBLE);
                    streamingFragment.binding.filtersLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 7:{
                final Upcoming upcomingResponses = (Upcoming) obj;
                UpcomingTitlesActivity upcomingTitlesActivity = (UpcomingTitlesActivity) target;
                int flags = UpcomingTitlesActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(upcomingTitlesActivity);
                // A null title leaves the screen untouched. A non-null one fills the views, loads
                // the backdrop with a cross-fade and requests the trailer.
                if (upcomingResponses != null) {
                    String imgbgposter = upcomingResponses.getBackdropPath();
                    String title = upcomingResponses.getTitle();
                    String year = upcomingResponses.getYear();
                    String description = upcomingResponses.getOverview();
                    upcomingTitlesActivity.binding.upcomingTitle.setText(title);
                    Glide.with(upcomingTitlesActivity.getApplicationContext()).asBitmap().load(imgbgposter).fitCenter().transition(BitmapTransitionOptions.withCrossFade()).diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC).into(upcomingTitlesActivity.binding.imageBackdrop);
                    upcomingTitlesActivity.binding.upcomingYear.setText(year);
                    upcomingTitlesActivity.binding.upcomingOverview.setText(description);

                    ViewUtils.openTrailer(upcomingTitlesActivity, upcomingResponses.getTrailerUrl(), upcomingResponses.getTitle(), upcomingResponses.getPosterPath(), upcomingTitlesActivity.settingsManager, upcomingResponses.getTrailerUrl());

                    // finish() runs right after openTrailer, so the upcoming screen closes as soon
                    // as the trailer is requested.
                    upcomingTitlesActivity.finish();
                }
                break;
            }




            case 8:
                Resume resume = (Resume) obj;
                // The resume bar appears only for a non-null resume that has a position, matches
                // the current episode id and was saved on this device. Otherwise resumeLayout
                // and timeRemaining are both hidden.
                if (resume != null && resume.getPosition() != null && (((AdConfigs.AdConfigHolder) target).outer.currentMedia.getEpisode().getId() != null) && ((AdConfigs.AdConfigHolder) target).outer.currentMedia.getEpisode().getId().intValue() == resume.getEpisodeId()
                        && resume.getDeviceId().equals(ViewUtils.getDeviceId(((AdConfigs.AdConfigHolder) target).outer.context))) {



                    // For example, position 1200 of duration 3600 gives 33.33, which truncates to
                    // progress 33. Unlike the anime branch, this branch changes only the progress
                    // of resumeProgressBar and never its visibility.
                    double percentWatched = ((double)
                            resume.getPosition() * 100) / (double) resume.getDuration();


                    ((AdConfigs.AdConfigHolder) target).binding.resumeLayout.setVisibility(View.VISIBLE);
                    ((AdConfigs.AdConfigHolder) target).binding.timeRemaining.setVisibility(View.VISIBLE);
                    ((AdConfigs.AdConfigHolder) target).binding.resumeProgressBar.setProgress((int) percentWatched);
                    ((AdConfigs.AdConfigHolder) target).binding.timeRemaining.setText(ViewUtils.formatTime(
                            android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                } else {


                    ((AdConfigs.AdConfigHolder) target).binding.resumeLayout.setVisibility(View.GONE);
                    ((AdConfigs.AdConfigHolder) target).binding.timeRemaining.setVisibility(View.GONE);


                }

                break;
        }

    }




 }
