/*
 * Holds an upcoming title parsed by Gson and makes it Parcelable so it can travel in an Intent
 * extra. writeToParcel writes the seven fields in a fixed order and CREATOR reads them back in
 * that same order. Adding, removing or reordering a field must change both places together, or
 * later fields are read with the wrong values. id goes through writeValue and readValue, which
 * keep null, and writeString also carries null strings.
 */
package com.quabevia.data.model.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title announced as coming soon. The upcoming lists hand it to UpcomingTitlesActivity in the
 * "movie" extra.
 */
public final class Upcoming implements Parcelable {

    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel source) {
            // Uses the no-argument constructor and sets the private fields directly, which the
            // nested class is allowed to do because the type has no setters.
            Upcoming upcoming = new Upcoming();
            // readValue returns Object, so the cast is needed; a null id written by writeValue
            // comes back as null.
            upcoming.id = (Integer) source.readValue(Integer.class.getClassLoader());
            upcoming.title = source.readString();
            upcoming.overview = source.readString();
            upcoming.posterPath = source.readString();
            upcoming.backdropPath = source.readString();
            upcoming.trailerUrl = source.readString();
            upcoming.year = source.readString();
            return upcoming;
        }

        @Override
        public Upcoming[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays require.
            return new Upcoming[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;

    @Expose
    @SerializedName("year")
    private String year;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel: id, title, overview, posterPath,
        // backdropPath, trailerUrl, year.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeString(backdropPath);
        dest.writeString(trailerUrl);
        dest.writeString(year);
    }
}
