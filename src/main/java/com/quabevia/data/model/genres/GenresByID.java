/*
 * Wraps a response that holds a "genres" array, a "networks" array or both. Gson fills each list
 * from its own key and leaves it null when that key is absent.
 */
package com.quabevia.data.model.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.networks.Network;
import java.util.List;

/**
 * Genre or network list as the API sends it.
 */
public final class GenresByID {

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("networks")
    private List<Network> networks;

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Network> getNetworks() {
        return networks;
    }

}
