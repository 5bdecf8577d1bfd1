/*
 * Reacts to a season chosen in the anime details spinner. It writes the season id into the view
 * model's LiveData and builds a fresh episodes adapter for that season. It then observes the
 * switch-mapped episode data with the activity as lifecycle owner and attaches the adapter. Last,
 * it sets seasonsLoaded and calls checkAllLoaded.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import seasons.SeasonItem;
import androidx.lifecycle.Transformations;

public final class AnimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public AnimeSpinnerListener(AnimeDetailsActivity animeDetailsActivity, Media media) {
        this.activity = animeDetailsActivity;
        this.media = media;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner's items must be SeasonItem instances, or this cast throws
        // ClassCastException.
        SeasonItem seasonItem = (SeasonItem) adapterView.getItemAtPosition(position);
        String seasonId = String.valueOf(seasonItem.getId());
        String seasonName = seasonItem.getName();
        String seasonNumber = seasonItem.getSeasonNumber();
        // The id is set before the observer attaches, so switchMap starts from the newly selected
        // season.
        this.activity.animeViewModel.seasonId.setValue(seasonId);
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        animeDetailsActivity.episodesAdapter = new DetailsFragment(this.media.getId(), seasonNumber, seasonId, seasonName, animeDetailsActivity.sharedPreferences, animeDetailsActivity.authManager, animeDetailsActivity.settingsManager, animeDetailsActivity.mediaRepository, this.media.getTitle(), this.media.getPremium(), animeDetailsActivity.deviceManager, animeDetailsActivity, this.media.getPosterPath(), this.media, animeDetailsActivity.mediaType, this.media.getBackdropPath());
        // Each selection creates a new switchMap LiveData and a new observer, both bound to the
        // activity's lifecycle.
        Transformations.switchMap(this.activity.animeViewModel.seasonId, new hd.SeasonEpisodesFunction(this.activity.animeViewModel, 0)).observe(this.activity, new ScreenObserver(this, 0));
        this.activity.binding.recyclerViewEpisodes.setAdapter(this.activity.episodesAdapter);
        AnimeDetailsActivity animeDetailsActivity2 = this.activity;
        // The flag is set before checkAllLoaded runs, so the activity already records the season
        // as loaded when that call happens.
        animeDetailsActivity2.seasonsLoaded = true;
        animeDetailsActivity2.checkAllLoaded();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
