/*
 * Gson model of an API response in which each field maps one JSON key to a typed list, and each
 * getter returns that field as it stands. Every field starts as null, so a key the server leaves
 * out or sends as null reaches callers as null rather than as an empty list. All fields carry
 * @Expose, so they are read even when Gson is built to skip fields without that annotation.
 */
package app.response;

import app.comment.Comment;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.plans.Plan;
import com.quabevia.data.model.upcoming.Upcoming;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.servers.ServerGroup;
import servers.ServerItem;

import java.util.List;

/**
 * Response body holding lists of media items and related entries.
 */
public final class HomeResponse {

    // === Data fields ===
    @Expose
    @SerializedName("data")
    private List<Media> data = null;

    @Expose
    @SerializedName("all")
    private List<Media> all = null;

    @Expose
    @SerializedName("latest")
    private List<Media> latest = null;

    @Expose
    @SerializedName("featured")
    private List<Featured> featured = null;

    @Expose
    @SerializedName("featured_streaming")
    private List<Media> featuredStreaming = null;

    @Expose
    @SerializedName("drama")
    private List<Media> drama = null;

    @Expose
    @SerializedName("recommended")
    private List<Media> recommended = null;

    /**
     * The JSON key is spelled "choosed" and it fills the field named chosen; if the annotation
     * value changes, this list is never filled.
     */
    @Expose
    @SerializedName("choosed")
    private List<Media> chosen = null;

    /**
     * This list is separate from latestEpisodes because the two arrive under different keys, but
     * both use the LatestEpisodes element type.
     */
    @Expose
    @SerializedName("latest_episodes_animes")
    private List<LatestEpisodes> latestEpisodesAnimes = null;

    @Expose
    @SerializedName("latest_episodes")
    private List<LatestEpisodes> latestEpisodes = null;

    @Expose
    @SerializedName("top10")
    private List<Media> top10 = null;

    @Expose
    @SerializedName("previews")
    private List<Media> previews = null;

    /**
     * The elements are Cast credit entries, not Media.
     */
    @Expose
    @SerializedName("popular_casters")
    private List<Cast> popularCasters = null;

    @Expose
    @SerializedName("pinned")
    private List<Media> pinned = null;

    @Expose
    @SerializedName("suggested")
    private List<Media> suggested = null;

    @Expose
    @SerializedName("random")
    private List<Media> random = null;

    @Expose
    @SerializedName("trending")
    private List<Media> trending = null;

    @Expose
    @SerializedName("relateds")
    private List<Media> relateds = null;

    /**
     * The elements are Comment objects from the app.comment package.
     */
    @Expose
    @SerializedName("comments")
    private List<Comment> comments = null;

    /**
     * This key is camel-case "popularSeries", unlike the snake_case keys around it, and it must
     * match the JSON exactly.
     */
    @Expose
    @SerializedName("popularSeries")
    private List<Media> popularSeries = null;

    /**
     * The key "livetv" fills the field named liveTv.
     */
    @Expose
    @SerializedName("livetv")
    private List<Media> liveTv = null;

    /**
     * Categories are read as Genre entries.
     */
    @Expose
    @SerializedName("categories")
    private List<Genre> categories = null;

    @Expose
    @SerializedName("watched")
    private List<Media> watched = null;

    @Expose
    @SerializedName("recents")
    private List<Media> recents = null;

    /**
     * Upcoming entries have their own type, unlike the Media lists.
     */
    @Expose
    @SerializedName("upcoming")
    private List<Upcoming> upcoming = null;

    @Expose
    @SerializedName("anime")
    private List<Media> anime = null;

    /**
     * Episodes are read as ServerGroup entries, not as Media.
     */
    @Expose
    @SerializedName("episodes")
    private List<ServerGroup> episodes = null;

    @Expose
    @SerializedName("thisweek")
    private List<Media> thisWeek = null;

    @Expose
    @SerializedName("plans")
    private List<Plan> plans = null;

    @Expose
    @SerializedName("popular")
    private List<Media> popular = null;

    /**
     * Videos are ServerItem entries from the servers package.
     */
    @Expose
    @SerializedName("videos")
    private List<ServerItem> videos = null;

    // === Getters ===

    public final List<Media> getData() {
        // The getter returns the field itself rather than a copy, so changes a caller makes to the
        // list show up in later calls; it returns null when the key was absent.
        return data;
    }

    public final List<Media> getAll() {
        return all;
    }

    public final List<Media> getFeaturedStreaming() {
        return featuredStreaming;
    }

    public final List<Media> getAnime() {
        return anime;
    }

    /**
     * Returns the list that Gson filled from the "choosed" key.
     */
    public final List<Media> getChosen() {
        return chosen;
    }

    public final List<Comment> getComments() {
        return comments;
    }

    public final List<ServerGroup> getEpisodes() {
        return episodes;
    }

    public final List<Featured> getFeatured() {
        return featured;
    }

    public final List<Media> getLatest() {
        return latest;
    }

    public final List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    /**
     * Returns the anime episode list; getLatestEpisodes returns the list from the other key.
     */
    public final List<LatestEpisodes> getLatestEpisodesAnimes() {
        return latestEpisodesAnimes;
    }

    public final List<Media> getRecents() {
        return recents;
    }

    public final List<Media> getPinned() {
        return pinned;
    }

    public final List<Plan> getPlans() {
        return plans;
    }

    public final List<Media> getPopularSeries() {
        return popularSeries;
    }

    public final List<Cast> getPopularCasters() {
        return popularCasters;
    }

    public final List<Media> getPopular() {
        return popular;
    }

    public final List<Media> getRecommended() {
        return recommended;
    }

    public final List<Media> getRelateds() {
        return relateds;
    }

    public final List<Media> getLiveTv() {
        return liveTv;
    }

    public final List<Media> getSuggested() {
        return suggested;
    }

    public final List<Media> getThisWeek() {
        return thisWeek;
    }

    public final List<Media> getTop10() {
        return top10;
    }

    public final List<Media> getTrending() {
        return trending;
    }

    public final List<Upcoming> getUpcoming() {
        return upcoming;
    }
}
