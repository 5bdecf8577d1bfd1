/*
 * Room entity for the animes table. Gson fills it from JSON through the @SerializedName keys,
 * while Room stores it under the Java field names.
 */
package com.quabevia.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An anime kept in the favourites list.
 */
@Entity(tableName = "animes")
public class Animes {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("title")
    private String title;

    public Animes() {
    }

    /**
     * Fills only four fields; posterPath and title stay null until their setters run.
     */
    @Ignore
    public Animes(String id, String tmdbId, String name, String overview) {
        // A null id passed here breaks the @NonNull rule on the primary key once the row is
        // written.
        this.id = id;
        this.tmdbId = tmdbId;
        this.name = name;
        this.overview = overview;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
