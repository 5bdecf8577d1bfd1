/*
 * Holds one featured-slider entry parsed by Gson: a numeric id, string identifiers, two text
 * labels and image paths. It is final with getters only, so its values come only from the JSON,
 * and any key absent there leaves its field null.
 */
package com.quabevia.data.model.featureds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the home screen's featured slider.
 */
public final class Featured {

    /**
     * id is an Integer while featuredId and mediaId are Strings, so comparing them needs a
     * conversion.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("featured_id")
    private String featuredId;

    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("link")
    private String link;

    public Integer getId() {
        return id;
    }

    public String getFeaturedId() {
        return featuredId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

}
