/*
 * Rebuilds the episode list each time a season is picked in the series details spinner. It marks
 * the activity's data as ready and schedules a view update. It then builds a new SeasonAdapter
 * from the selected SeasonItem and the activity's settings, repository and handlers, gives it the
 * season's episodes and installs it on the episodes RecyclerView.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import seasons.SeasonItem;

public final class SerieSelectionListener implements AdapterView.OnItemSelectedListener {
    
    public final SerieDetailsActivity activity;
    public final Media media;
    
    public SerieSelectionListener(SerieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media    = media;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.dataReady = true;
        activity.scheduleViewUpdate();
        // When castEnabled is false the activity's task is finished here, but the rest of this
        // method still runs.
        if (!activity.castEnabled) {
            activity.finishAffinity();
        }
    
        // The spinner's items must be SeasonItem objects; a null name passes through
        // String.valueOf and becomes "null".
        SeasonItem seasonName = (SeasonItem) parent.getItemAtPosition(position);
        String seasonTitle = String.valueOf(seasonName.getName());
        String seriePosterUrl = seasonName.getPosterUrl();
        String seasonURL = seasonName.getSeasonUrl();
        
        activity.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.episodesRecyclerView.setHasFixedSize(true);
        // A new adapter is created on each selection and replaces the one stored on the activity,
        // so nothing carries over from the previous season.
        activity.episodeAdapter = new SeasonAdapter(media.getId(), seasonURL, seasonTitle, seriePosterUrl,
                activity.preferences, activity.appStatus, activity.appSettings, activity.repository,
                media.getTitle(), media.getBackdropPath(), activity.eventHandler, activity, media.getPosterPath(),
                activity.mediaKey, activity.serieTitle, activity.playbackOptions
        );
        activity.episodeAdapter.episodes = seasonName.getEpisodes();
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.episodesRecyclerView.setAdapter(activity.episodeAdapter);
    }
    
    @Override public final void onNothingSelected(AdapterView<?> parent) {}
}
