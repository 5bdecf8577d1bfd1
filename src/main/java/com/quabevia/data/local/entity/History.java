/*
 * Extends the catalogue entry with the series, season, episode and playback details of one watched
 * item, and stores it in the history table. Room maps the inherited Media fields as columns as
 * well, so the table holds every Media column plus these, keyed by the inherited id. Parcelling
 * reuses Media.writeToParcel, which serializes the runtime object, and the CREATOR here parses
 * that JSON back as a History.
 */
package com.quabevia.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.local.Converters;

/**
 * A watch-history row: the media played last (movie, or serie/anime episode) and where.
 */
@Entity(tableName = "history")
@TypeConverters(Converters.class)
public class History extends Media {

    /**
     * A separate column from the inherited id key; nothing in this class ties the two values
     * together.
     */
    @Expose
    @SerializedName("media_id")
    public String mediaId;

    @Expose
    @SerializedName("media_key")
    public String mediaKey;

    /**
     * The serie fields and the inherited name/title fields are independent columns, and nothing
     * here copies one into the other.
     */
    @Expose
    @SerializedName("serie_id")
    public String serieId;

    @Expose
    @SerializedName("serie_name")
    public String serieName;

    @Expose
    @SerializedName("season_id")
    public String seasonId;

    /**
     * Kept as the served string; there is no numeric parsing or range check.
     */
    @Expose
    @SerializedName("season_number")
    public String seasonNumber;

    @Expose
    @SerializedName("seasons_count")
    public String seasonsCount;

    @Expose
    @SerializedName("episode_id")
    public String episodeId;

    @Expose
    @SerializedName("episode_unique_id")
    public String episodeUniqueId;

    @Expose
    @SerializedName("unique_id")
    public String uniqueId;

    @Expose
    @SerializedName("episode_name")
    public String episodeName;

    @Expose
    @SerializedName("episode_label")
    public String episodeLabel;

    /**
     * Stored as text, so ordering rows by this column sorts "10" before "2".
     */
    @Expose
    @SerializedName("episode_number")
    public String episodeNumber;

    @Expose
    @SerializedName("still_path")
    public String stillPath;

    @Expose
    @SerializedName("user_token")
    public String userToken;

    /**
     * Boxed, so a row with no saved position reads back as null rather than 0. Callers that unbox
     * it must check for null first.
     */
    @Expose
    @SerializedName("position")
    public Integer position;

    public History() {
    }

    /**
     * Sets only fields inherited from Media. Every history-specific field, position included,
     * stays null until its setter runs.
     */
    @Ignore
    public History(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public String getSerieId() {
        return serieId;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public String getSerieName() {
        return serieName;
    }

    public void setSerieName(String serieName) {
        this.serieName = serieName;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getSeasonsCount() {
        return seasonsCount;
    }

    public void setSeasonsCount(String seasonsCount) {
        this.seasonsCount = seasonsCount;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeUniqueId() {
        return episodeUniqueId;
    }

    public void setEpisodeUniqueId(String episodeUniqueId) {
        this.episodeUniqueId = episodeUniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getEpisodeLabel() {
        return episodeLabel;
    }

    public void setEpisodeLabel(String episodeLabel) {
        this.episodeLabel = episodeLabel;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }


    // Parcelled as its JSON form by Media; this creator reads it back as a History.
    public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
        // Android finds a CREATOR through the parcelled object's own class, so a History written
        // by Media.writeToParcel is read back here rather than through Media.CREATOR.
        @Override
        public History createFromParcel(Parcel source) {
            // The string already holds the History fields, because Gson serialized the object by
            // its runtime class. Parsing it as History.class restores them together with the
            // inherited Media fields.
            return new Gson().fromJson(source.readString(), History.class);
        }

        @Override
        public History[] newArray(int size) {
            // Only allocates the array; its entries stay null until filled.
            return new History[size];
        }
    };

}
