/*
 * Binds LiveData values to several screens through one androidx Observer whose constructor number
 * picks the branch. Each branch casts the stored target and the emitted value to the types it
 * expects, then pushes the value into that screen's views, adapter or preferences. The
 * cast-details branch also starts more work: a paged filmography list driven by the view model's
 * countText, and a network fetch whose result lands in castInfos. A kind, target or value that
 * does not match these casts fails with ClassCastException when a value arrives.
 */
package app.listeners2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;
import com.quabevia.ui.trailer.TrailerPreviewActivity;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;

import admodel.AdResponse;
import app.actions.FilmographyAdapter;
import app.actions.ObserverDispatcher;
import app.actions.ResultObserver;
import app.callbacks2.ScreenCallback;
import app.livedata.MovieDetailErrorHandler;
import app.livedata.UpcomingPoster;
import app.credits.CastInfo;
import prefs.PrefsWrapper;
import util.DialogUtils;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.paging.PagedList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.view.View;

public final class ActivityObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 episodes fragment, 1 cast details, 2 movie resume state,
     * 3 splash ad links, 4 trailer preview. Any other number makes onChanged do nothing.
     */
    public final int kind;
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The fragment's adapter field is read each time a value arrives, so the page list
                // goes to whichever adapter the fragment holds at that moment.
                EpisodesFragment episodesFragment = (EpisodesFragment) target;
                PagedList episodes = (PagedList) value;
                episodesFragment.adapter.submitList(episodes);
                return;
            case 1:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                Cast cast = (Cast) value;
                String name = cast.getName();
                castDetailsActivity.binding.nameText.setText(name);
                String photo = cast.getPhoto();
                ViewUtils.loadImage(castDetailsActivity, castDetailsActivity.binding.photo, photo);
                String role = cast.getRole();
                String bio = cast.getBio();
                int gender = cast.getGender();
                castDetailsActivity.binding.roleText.setText(role);
                // Only gender code 1 gives "Actress"; every other value, including 0 or unknown
                // codes, shows "Actor".
                if (gender == 1) {
                    castDetailsActivity.binding.genderText.setText("Actress");
                } else {
                    castDetailsActivity.binding.genderText.setText("Actor");
                }
                castDetailsActivity.binding.bioText.setText(bio);
                int castId = cast.getCastId();
                FilmographyAdapter filmographyAdapter = new FilmographyAdapter(castDetailsActivity);
                castDetailsActivity.binding.filmsList.setHasFixedSize(true);
                castDetailsActivity.binding.filmsList.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the filmography scrolls
                // sideways, and nested scrolling is off so it does not compete with the page
                // scroll.
                castDetailsActivity.binding.filmsList.setLayoutManager(new LinearLayoutManager(castDetailsActivity, 0, false));
                castDetailsActivity.binding.filmsList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.getDimen(castDetailsActivity, 0)));
                castDetailsActivity.binding.filmsList.setAdapter(filmographyAdapter);
                // Setting the cast id as text on countText is what feeds the switchMap on the next
                // line. Each new value of countText makes ScreenCallback produce a fresh source,
                // and ResultObserver hands its results to the filmography adapter.
                castDetailsActivity.viewModel.countText.setValue(String.valueOf(castId));
                Transformations.switchMap(castDetailsActivity.viewModel.countText, new ScreenCallback(castDetailsActivity.viewModel, 1)).observe(castDetailsActivity, new ResultObserver(castDetailsActivity, filmographyAdapter, 0));
                int castId2 = cast.getCastId();
                MovieDetailViewModel movieDetailViewModel = castDetailsActivity.viewModel;
                CompositeDisposable compositeDisposable = movieDetailViewModel.disposables;
                // The cast request runs on the io scheduler and is observed on the main thread.
                // UpcomingPoster writes the result into castInfos, and MovieDetailErrorHandler
                // receives failures.
                Observable castRequest = movieDetailViewModel.state.api.fetchCast(castId2, movieDetailViewModel.state.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                MutableLiveData<CastInfo> castInfos = movieDetailViewModel.castInfos;
                UpcomingPoster upcomingPoster = new UpcomingPoster(castInfos, 4);
                MovieDetailErrorHandler movieDetailErrorHandler = new MovieDetailErrorHandler(movieDetailViewModel, 1);
                // The subscription is kept in the view model's CompositeDisposable, so it can be
                // disposed together with the view model's other requests.
                compositeDisposable.add(castRequest.subscribe(upcomingPoster, movieDetailErrorHandler));
                castDetailsActivity.viewModel.castInfos.observe(castDetailsActivity, new ObserverDispatcher(castDetailsActivity, 0));
                int viewCount = cast.getViewCount();
                // The "%s%s" format joins the views label and the formatted count with no
                // separator between them, so any space must come from the string resource.
                castDetailsActivity.binding.viewsText.setText(String.format("%s%s", castDetailsActivity.getString(R.string.views), ViewUtils.formatNumber(Integer.valueOf(viewCount))));
                return;
            case 2:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                Resume resume = (Resume) value;
                // The resume row shows only when a resume exists with a position, the session user
                // has an id, the resume's media id matches the shown media, and its user id
                // matches the current user. The checks run in that order, so a null resume
                // short-circuits before any getter is called.
                if (resume != null && resume.getPosition() != null && movieDetailsActivity.session.getUser().getId() != null && movieDetailsActivity.media.getId().equals(resume.getMediaId()) && resume.getUserId().equals(ViewUtils.getUserId(movieDetailsActivity))) {
                    movieDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    // Progress is position as a percentage of duration, computed in doubles. For
                    // example, position 1500 and duration 6000 give 25.0, which becomes 25 on the
                    // bar. A zero duration does not throw: the int cast gives Integer.MAX_VALUE
                    // for a positive position, or 0 for position 0.
                    double duration = ((((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue()));
                    movieDetailsActivity.binding.resumeTitle.setText(movieDetailsActivity.resumeHelper.getResumeText());
                    movieDetailsActivity.binding.resumeTime.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                    movieDetailsActivity.binding.progressBar.setProgress((int) duration);
                } else {
                    movieDetailsActivity.binding.progressBar.setProgress(0);
                    movieDetailsActivity.binding.progressBar.setVisibility(8);
                    movieDetailsActivity.binding.resumeLayout.setVisibility(8);
                }
                // This check alone decides whether the bar, time and layout are shown. It repeats
                // the first check, including the user-id comparison. 8 is View.GONE and 0 is
                // View.VISIBLE.
                if (resume == null || resume.getPosition() == null || movieDetailsActivity.session.getUser().getId() == null || !movieDetailsActivity.media.getId().equals(resume.getMediaId()) || !resume.getUserId().equals(ViewUtils.getUserId(movieDetailsActivity))) {
                    movieDetailsActivity.binding.progressBar.setVisibility(8);
                    movieDetailsActivity.binding.resumeTime.setVisibility(8);
                    movieDetailsActivity.binding.progressLayout.setVisibility(8);
                    return;
                }
                movieDetailsActivity.binding.progressBar.setVisibility(0);
                movieDetailsActivity.binding.resumeTime.setVisibility(0);
                movieDetailsActivity.binding.progressLayout.setVisibility(0);
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) target;
                AdResponse adResponse = (AdResponse) value;
                PrefsWrapper prefsWrapper = splashActivity.prefs;
                // Two strings from the ad response are stored under "link" and "clickThroughUrl".
                // Each put is committed synchronously, then apply is called once more on the same
                // editor.
                prefsWrapper.editor.putString("link", adResponse.getLink()).commit();
                prefsWrapper.editor.putString("clickThroughUrl", adResponse.getClickThroughUrl()).commit();
                prefsWrapper.editor.apply();
                return;
            case 4:
                TrailerPreviewActivity trailerPreviewActivity = (TrailerPreviewActivity) target;
                Media media = (Media) value;
                // The trailer source comes from the "All" and "Youtube" settings. "All" hands both
                // trailer links to playAll. "Youtube" plays getYoutubeTrailer only when that link
                // is non-empty; otherwise it falls through to the stream trailer, like any other
                // setting. If the stream trailer is also null or empty, the no-link dialog is
                // shown instead.
                if (trailerPreviewActivity.viewModel.getSettings().getSource().equals("All")) {
                    trailerPreviewActivity.playAll(media.getYoutubeTrailer(), media.getTitle(), media.getPoster(), media.getStreamTrailer());
                } else if (trailerPreviewActivity.viewModel.getSettings().getSource().equals("Youtube") && media.getYoutubeTrailer() != null && !media.getYoutubeTrailer().isEmpty()) {
                    trailerPreviewActivity.playSource(media.getYoutubeTrailer(), media.getTitle(), media.getPoster(), true);
                } else if (media.getStreamTrailer() == null || media.getStreamTrailer().isEmpty()) {
                    DialogUtils.showNoLinkError(trailerPreviewActivity);
                } else {
                    trailerPreviewActivity.playSource(media.getStreamTrailer(), media.getTitle(), media.getPoster(), false);
                }
                // These steps run after any of the branches above, including the no-link dialog,
                // so the title, year, genres, rating, player setup, listeners and media view are
                // always filled.
                trailerPreviewActivity.setYear(media.getYear());
                trailerPreviewActivity.setTitle(media.getTitle());
                trailerPreviewActivity.setGenres(media.getGenres());
                trailerPreviewActivity.setRating(media.getRating());
                trailerPreviewActivity.setupPlayer();
                trailerPreviewActivity.setupListeners();
                trailerPreviewActivity.showMedia(media);
                return;
        }
    }
}
