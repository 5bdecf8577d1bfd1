package com.quabevia.data.model.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A genre (category) of the catalogue.
 */
public final class Genre {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** What a spinner of these shows: the name. */
    @Override
    public String toString() {
        return name;
    }

}
