/*
 * Carries one episode of a latest-episodes list as Gson reads it. That covers identifiers, a name,
 * link and request fields, and nested lists of Genre and ServerItem objects that Gson builds from
 * the "genres" and "servers" arrays. The class is final and has only getters, so an instance keeps
 * the values parsed from its JSON.
 */
package com.quabevia.data.model.episode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.genres.Genre;
import java.util.List;
import servers.ServerItem;

/**
 * An episode in the "latest episodes" lists of the home screen.
 */
public final class LatestEpisodes {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * mediaId and serieId are Strings while id is an Integer, so matching them against each other
     * needs a conversion first.
     */
    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("serie_id")
    private String serieId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("embed")
    private String embed;

    /**
     * Boxed Integer: if "supported_hosts" is missing the field is null, so compare it with equals,
     * or check it for null before unboxing.
     */
    @Expose
    @SerializedName("supported_hosts")
    private Integer supportedHosts;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Expose
    @SerializedName("episode_url")
    private String episodeUrl;

    /**
     * premium and status are boxed too, so both are null when their keys are absent.
     */
    @Expose
    @SerializedName("premium")
    private Integer premium;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Expose
    @SerializedName("servers")
    private List<ServerItem> servers;

    public Integer getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSerieId() {
        return serieId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getEmbed() {
        return embed;
    }

    public Integer getSupportedHosts() {
        return supportedHosts;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public Integer getPremium() {
        return premium;
    }

    public Integer getStatus() {
        return status;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * Returns the parsed list itself. It is null when the JSON has no "servers" key and empty when
     * the array is empty, so callers indexing element 0 must check both cases.
     */
    public List<ServerItem> getServers() {
        return servers;
    }

}
