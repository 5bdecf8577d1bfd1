package app.listeners2;

import android.view.View;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.quabevia.data.local.entity.Media;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import settings.AppContext;

/**
 * The anime season's episode list, under the name its server picker gives it (DetailsFragment is
 * the class): AdsItemOwner is an episode row, fragment its list. It is the same list as the paged
 * AnimeDetailsHelper (the ad gate's listeners hand one row to callbacks of both names), so it
 * extends that list and its rows extend that list's DetailsHolder.
 */
public abstract class ServerPickerAdapter extends AnimeDetailsHelper {

    protected ServerPickerAdapter(String animeId, String seasonId, String seasonNumber, String seasonName,
            SharedPreferences prefs, AppStatus tokenManager, AppContext settingsManager, CompositeState repository,
            String animeName, Integer episodeCount, AuthManager authManager, Context context, String year,
            Media media, String genre, String slug) {
        super(animeId, seasonId, seasonNumber, seasonName, prefs, tokenManager, settingsManager, repository,
                animeName, episodeCount, authManager, context, year, media, genre, slug);
    }

    public abstract static class AdsItemOwner extends AnimeDetailsHelper.DetailsHolder {
        public final DetailsFragment fragment;

        protected AdsItemOwner(@NonNull View itemView, DetailsFragment list) {
            super(itemView, list);
            this.fragment = list;
        }
    }
}
