/*
 * Reacts to LiveData updates in six ways, chosen by an integer kind fixed at construction. Kinds 0
 * and 4 and the default branch show a resume progress bar and remaining time on different holders
 * when a saved position matches the item and device. The other kinds bind a paged cast list in a
 * three-column grid, append comments to a details screen's adapter, or fill the favourites adapter
 * and set its empty view.
 */
package app.listeners2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import java.util.List;
import java.util.Objects;

import ads.callbacks.MovieDetailsCommentCallback;
import app.ads2.EpisodeAdapter;
import app.ads2.MediaDetailsAdapter;
import app.browse.AnimeAdapter;
import app.browse.FavouriteMoviesFragment;
import androidx.paging.PagedList;
import app.databinding.FavouriteMoviesBinding;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.ui.home.SeriesFragment;
import util.SpacingItemDecoration;
import app.util.ViewUtils;
import android.view.View;

/** LiveData observer whose reaction is chosen by {@link #kind}; {@link #owner} and {@link #extra} are the captured values. */
public final class SwitchObserver implements Observer {
    /**
     * First captured value: a view holder, fragment or comment callback that supplies the binding,
     * adapter or context.
     */
    public final Object owner;
    /**
     * Second captured value: the ServerGroup whose id a resume must match, the RecyclerView to
     * fill, or the AnimeAdapter for favourites.
     */
    public final Object extra;
    /**
     * Selects the reaction; it must match the runtime types of owner, extra and the emitted value.
     */
    public final int kind;

@Override
public final void onChanged(Object value) {
	switch (this.kind) {
	case 0:
	    AnimeDetailsHelper.DetailsHolder detailsHolder = (AnimeDetailsHelper.DetailsHolder) this.owner;
	    ServerGroup serverGroup = (ServerGroup) this.extra;
	    Resume resume = (Resume) value;

	    Objects.requireNonNull(detailsHolder);
	    // A null resume, or one that fails the checks below, hides both views and resets the
	    // progress to 0.
	    if (resume != null) {
	        // Progress shows only when media id and position are set, the media id equals the
	        // server group's id as text, and the resume's device id matches this device.
	        if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(String.valueOf(serverGroup.getId())) && ViewUtils.getDeviceId(detailsHolder.outer.context).equals(resume.getDeviceId())) {
	            // Percent watched; for example, position 1800 of duration 3600 gives 50.0.
	            double moviePercent = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
	            detailsHolder.binding.resumeProgressBar.setVisibility(0);
	            detailsHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            // The int cast truncates, so 33.9 shows as 33.
	            detailsHolder.binding.resumeProgressBar.setProgress((int) moviePercent);
	            detailsHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            // Remaining time comes from ResumeTime.remaining with the duration and is
	            // formatted by ViewUtils.formatDuration with true.
	            detailsHolder.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
	        } else {
	            detailsHolder.binding.resumeProgressBar.setProgress(0);
	            // 8 is View.GONE, which also frees the views' layout space.
	            detailsHolder.binding.resumeProgressBar.setVisibility(8);
	            detailsHolder.binding.timeRemaining.setVisibility(8);
	        }
	    } else {
	        detailsHolder.binding.resumeProgressBar.setProgress(0);
	        detailsHolder.binding.resumeProgressBar.setVisibility(8);
	        detailsHolder.binding.timeRemaining.setVisibility(8);
	    }
	    return;
	case 1:
	    SeriesFragment seriesFragment = (SeriesFragment) this.owner;
	    RecyclerView recyclerView = (RecyclerView) this.extra;
	    PagedList castList = (PagedList) value;

	    int seriesMarker = SeriesFragment.INIT_MARKER;
	    Objects.requireNonNull(seriesFragment);
	    // A null list leaves the recycler view untouched.
	    if (castList != null) {
	        // Three-column grid with a spacing of 0 dp converted to pixels; the fragment's
	        // castAdapter receives the paged list and becomes the adapter.
	        recyclerView.setLayoutManager(new GridLayoutManager(seriesFragment.requireActivity(), 3));
	        recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(seriesFragment.requireActivity(), 0)));
	        seriesFragment.castAdapter.submitList(castList);
	        recyclerView.setAdapter(seriesFragment.castAdapter);
	    }
	    return;
	case 2:
	    MovieDetailsCommentCallback movieDetailsCommentCallback = (MovieDetailsCommentCallback) this.owner;
	    RecyclerView recyclerView2 = (RecyclerView) this.extra;
	    HomeResponse homeResponse = (HomeResponse) value;

	    // Appends the new comments to the activity's adapter, passing the activity as context
	    // along with its auth manager and repository.
	    movieDetailsCommentCallback.activity.commentsAdapter.addComments(homeResponse.getComments(), movieDetailsCommentCallback.activity, movieDetailsCommentCallback.activity.authManager, movieDetailsCommentCallback.activity.mediaRepository);
	    recyclerView2.scrollToPosition(recyclerView2.getAdapter().getItemCount() - 1);
	    recyclerView2.setAdapter(movieDetailsCommentCallback.activity.commentsAdapter);
	    movieDetailsCommentCallback.activity.commentsAdapter.notifyDataSetChanged();
	    return;
	case 3:
	    FavouriteMoviesFragment favouriteMoviesFragment = (FavouriteMoviesFragment) this.owner;
	    AnimeAdapter animeAdapter = (AnimeAdapter) this.extra;
	    List list = (List) value;

	    int favouritesMarker = FavouriteMoviesFragment.DEFAULT_POSITION;
	    FragmentActivity requireActivity = favouriteMoviesFragment.requireActivity();
	    // The adapter's items and context are replaced directly, so notifyDataSetChanged is needed
	    // to redraw.
	    animeAdapter.items = list;
	    animeAdapter.context = requireActivity;
	    animeAdapter.notifyDataSetChanged();
	    favouriteMoviesFragment.binding.recyclerView.setAdapter(animeAdapter);
	    FavouriteMoviesBinding favouriteMoviesBinding = favouriteMoviesFragment.binding;
	    // Registers the binding's empty view with the list.
	    favouriteMoviesBinding.recyclerView.setEmptyView(favouriteMoviesBinding.emptyView);
	    return;
	case 4:
	    MediaDetailsAdapter.AdCompletionListener tvContinueHolder = (MediaDetailsAdapter.AdCompletionListener) this.owner;
	    ServerGroup serverGroup2 = (ServerGroup) this.extra;
	    Resume resume2 = (Resume) value;

	    int detailsMarker = MediaDetailsAdapter.AdCompletionListener.viewType;
	    // Same resume logic as kind 0, applied to this holder's binding.
	    Objects.requireNonNull(tvContinueHolder);
	    if (resume2 != null) {
	        if (resume2.getMediaId() != null && resume2.getPosition() != null && resume2.getMediaId().equals(String.valueOf(serverGroup2.getId())) && ViewUtils.getDeviceId(tvContinueHolder.outer.context).equals(resume2.getDeviceId())) {
	            double tvPercent = resume2.getPosition().intValue() * 100.0 / resume2.getDuration().intValue();
	            tvContinueHolder.binding.resumeProgressBar.setVisibility(0);
	            tvContinueHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            tvContinueHolder.binding.resumeProgressBar.setProgress((int) tvPercent);
	            tvContinueHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            tvContinueHolder.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume2, resume2.getDuration().intValue()), true));
	        } else {
	            tvContinueHolder.binding.resumeProgressBar.setProgress(0);
	            tvContinueHolder.binding.resumeProgressBar.setVisibility(8);
	            tvContinueHolder.binding.timeRemaining.setVisibility(8);
	        }
	    } else {
	        tvContinueHolder.binding.resumeProgressBar.setProgress(0);
	        tvContinueHolder.binding.resumeProgressBar.setVisibility(8);
	        tvContinueHolder.binding.timeRemaining.setVisibility(8);
	    }
	    return;
	default:
	    EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.owner;
	    ServerGroup serverGroup3 = (ServerGroup) this.extra;
	    Resume resume3 = (Resume) value;

	    int episodeMarker = EpisodeAdapter.EpisodeViewHolder.ITEM_TYPE;
	    // Default branch: every kind other than 0 to 4 treats the owner as an episode holder and
	    // applies the same resume logic.
	    Objects.requireNonNull(episodeViewHolder);
	    if (resume3 != null) {
	        if (resume3.getMediaId() != null && resume3.getPosition() != null && resume3.getMediaId().equals(String.valueOf(serverGroup3.getId())) && ViewUtils.getDeviceId(episodeViewHolder.outer.context).equals(resume3.getDeviceId())) {
	            double episodePercent = resume3.getPosition().intValue() * 100.0 / resume3.getDuration().intValue();
	            episodeViewHolder.binding.resumeProgressBar.setVisibility(0);
	            episodeViewHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            episodeViewHolder.binding.resumeProgressBar.setProgress((int) episodePercent);
	            episodeViewHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
	            episodeViewHolder.binding.timeRemaining.setText(ViewUtils.formatDuration(android.support.v4.media.ResumeTime.remaining(resume3, resume3.getDuration().intValue()), true));
	        } else {
	            episodeViewHolder.binding.resumeProgressBar.setProgress(0);
	            episodeViewHolder.binding.resumeProgressBar.setVisibility(8);
	            episodeViewHolder.binding.timeRemaining.setVisibility(8);
	        }
	    } else {
	        episodeViewHolder.binding.resumeProgressBar.setProgress(0);
	        episodeViewHolder.binding.resumeProgressBar.setVisibility(8);
	        episodeViewHolder.binding.timeRemaining.setVisibility(8);
	    }
	    return;
	}
}

/**
 * Stores the three values without checks; wrong types fail only when onChanged casts them.
 */
public SwitchObserver(Object owner, Object extra, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.extra = extra;
}
}
