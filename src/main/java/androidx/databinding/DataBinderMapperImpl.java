/*
 * Maps a layout resource id to a new binding object that wraps a view inflated from that layout,
 * and passes the caller's binding component through unchanged. getDataBinder tests the id against
 * each of the 40 listed layouts in turn and builds the matching binding, and an id that is not
 * listed gives null. Giving another layout a binding means adding one more test before the final
 * return.
 */
package androidx.databinding;

import android.view.View;

import com.quabevia.R;

import app.databinding.ActivityEmbedBinding;
import app.databinding.BrowseFragmentBinding;
import app.databinding.ChosenItemBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.EpisodeItemBinding;
import app.databinding.FavouriteMoviesBinding;
import app.databinding.FilmographieItemBinding;
import app.databinding.FragmentStreamingBinding;
import app.databinding.GenresBinding;
import app.databinding.ItemLatestEpisodeBinding;
import app.databinding.ItemMediaBinding;
import app.databinding.ItemMediaBinding2;
import app.databinding.ItemPinnedBinding;
import app.databinding.ItemPopularCastersBinding;
import app.databinding.ItemShowStreamingBinding;
import app.databinding.ItemStreamingBinding;
import app.databinding.ItemStreamingTwoLinesBinding;
import app.databinding.LayoutEpisodesFragmentBinding;
import app.databinding.ListItemCastBinding;
import app.databinding.MediaItemBinding;
import app.databinding.RelatedItemBinding;
import app.databinding.RowPlayerEpisodesBinding;
import app.databinding.RowPlayerLivetvBinding;
import app.databinding.AnimeDetailsBinding;
import app.databinding.CastDetailsBinding;
import app.databinding.MovieDetailsBinding;
import app.databinding.SerieDetailsBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.StreamingDetailsBinding;
import app.databinding.TrailerPreviewBinding;
import app.databinding.RowAnimeEpisodeBinding;
import app.databinding.RowSerieEpisodeBinding;
import app.databinding.UpNextBinding;
import app.databinding.ItemFeaturedBinding;
import app.databinding.UpcomingTitlesBinding;

/** The app's layouts that have a binding, and the binding class of each. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each call builds a new binding for the given view and caches nothing, so two calls for the
     * same view give two objects. Distinct layouts have distinct ids, so the order of the tests
     * does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.splash_screen) {
            return new SplashScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_embed) {
            return new ActivityEmbedBinding(bindingComponent, view);
        }
        // Here the class name does not follow the layout name: upcoming_titles_overview gives
        // UpcomingTitlesBinding. Find a pair by its layout id, not by its class name.
        if (layoutId == R.layout.upcoming_titles_overview) {
            return new UpcomingTitlesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.browse_fragment) {
            return new BrowseFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.download_item) {
            return new DownloadItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.episode_item) {
            return new EpisodeItemBinding(bindingComponent, view);
        }
        // This is another pair whose names differ: fragment_favourite_movies gives
        // FavouriteMoviesBinding, without the Fragment prefix that the streaming binding below
        // keeps.
        if (layoutId == R.layout.fragment_favourite_movies) {
            return new FavouriteMoviesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_streaming) {
            return new FragmentStreamingBinding(bindingComponent, view);
        }
        // The home, upcoming and networks bindings are written with their package instead of being
        // imported; they are the same classes either way.
        if (layoutId == R.layout.fragment_home) {
            return new app.databinding.FragmentHomeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_upcoming) {
            return new app.databinding.FragmentUpcomingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_networks) {
            return new app.databinding.FragmentNetworksBinding(bindingComponent, view);
        }
        // item_filmographie gives FilmographieItemBinding, with the words in the other order.
        if (layoutId == R.layout.item_filmographie) {
            return new FilmographieItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_latest_episode) {
            return new ItemLatestEpisodeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_media) {
            return new ItemMediaBinding(bindingComponent, view);
        }
        // item_media2 gives ItemMediaBinding2, which is a separate class from the ItemMediaBinding
        // above, so the two layouts must keep separate branches.
        if (layoutId == R.layout.item_media2) {
            return new ItemMediaBinding2(bindingComponent, view);
        }
        if (layoutId == R.layout.item_pinned) {
            return new ItemPinnedBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_popular_casters) {
            return new ItemPopularCastersBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_show_streaming) {
            return new ItemShowStreamingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_streaming) {
            return new ItemStreamingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_streaming_twolines) {
            return new ItemStreamingTwoLinesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_episodes_fragment) {
            return new LayoutEpisodesFragmentBinding(bindingComponent, view);
        }
        // layout_genres gives GenresBinding, without the layout prefix.
        if (layoutId == R.layout.layout_genres) {
            return new GenresBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.list_item_cast) {
            return new ListItemCastBinding(bindingComponent, view);
        }
        // media_item and the item_media above are two layouts with two bindings, and only the word
        // order tells them apart.
        if (layoutId == R.layout.media_item) {
            return new MediaItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.related_item) {
            return new RelatedItemBinding(bindingComponent, view);
        }
        // row_item_choosed gives ChosenItemBinding, so search by the layout's spelling rather than
        // by the class name.
        if (layoutId == R.layout.row_item_choosed) {
            return new ChosenItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.row_player_episodes) {
            return new RowPlayerEpisodesBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.row_player_livetv) {
            return new RowPlayerLivetvBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_settings) {
            return new app.databinding.ActivitySettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_easyplex_player) {
            return new app.databinding.ActivityEasyplexPlayerBinding(bindingComponent, view);
        }
        // Each details screen has its own layout and binding: serie, anime, movie, streaming and,
        // below, cast.
        if (layoutId == R.layout.serie_details) {
            return new SerieDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.anime_details) {
            return new AnimeDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.movie_details) {
            return new MovieDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.streaming_details) {
            return new StreamingDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.cast_details) {
            return new CastDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.trailer_preview) {
            return new TrailerPreviewBinding(bindingComponent, view);
        }
        // Anime and serie episode rows use separate layouts and bindings, and the player's
        // row_player_episodes above is separate again.
        if (layoutId == R.layout.row_anime_episode) {
            return new RowAnimeEpisodeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.row_serie_episode) {
            return new RowSerieEpisodeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.up_next) {
            return new UpNextBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_featured) {
            return new ItemFeaturedBinding(bindingComponent, view);
        }
        // Null means this mapper has no binding for the id. For example, item_playlist is not
        // listed because EpisodeAdapter2 inflates it with LayoutInflater, so passing its id
        // returns null.
        return null;
    }
}
