package com.quabevia.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;
import com.google.gson.Gson;
import com.quabevia.data.local.Converters;

/**
 * A media the user downloaded, with what the downloads screen shows of it.
 */
@Entity(tableName = "downloads")
@TypeConverters(Converters.class)
public class Download extends Media {

    public Download() {
    }

    @Ignore
    public Download(String id, String tmdbId, String backdropPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.link = link;
    }

    public String getPosterUrl() {
        return posterPath != null ? posterPath : backdropPath;
    }

    public String getDisplayTitle() {
        return title;
    }

    // Parcelled as its JSON form by Media; this creator reads it back as a Download.
    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Download.class);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

}
