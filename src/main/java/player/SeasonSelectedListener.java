package player;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.EpisodeAdapter;
import seasons.SeasonItem;

/**
 * Runs each time a season is picked in the player's seasons spinner: remembers the position and
 * shows that season's episodes in the player's episode panel.
 */
public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer activity;
    public final Media media;

    public SeasonSelectedListener(EasyPlexMainPlayer activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Every spinner item is a SeasonItem (LiveDataDispatcher kind 7 fills it from media).
        SeasonItem season = (SeasonItem) adapterView.getItemAtPosition(position);
        activity.currentSeason = position;
        // The series' genre name, as the details screen keeps it for history (the last genre).
        String mediaKey = null;
        if (media.getGenres() != null) {
            for (Genre genre : media.getGenres()) {
                mediaKey = genre.getName();
            }
        }
        EpisodeAdapter adapter = new EpisodeAdapter(media.getId(), season.getSeasonNumber(), media.getId(), mediaKey,
                activity, activity.authManager, activity.settingsManager, activity.appStatus, activity.mediaRepository, activity);
        adapter.episodes = season.getEpisodes();
        activity.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.episodesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
