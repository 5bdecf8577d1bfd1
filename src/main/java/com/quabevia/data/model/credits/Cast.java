/*
 * Holds one cast member as Gson reads it, with each field tied to its JSON key by @SerializedName.
 * Being Serializable lets a whole instance travel in an Intent or Bundle extra, and every field
 * here is a String or an Integer, so all of them go along. With getters only, values come from
 * deserialization alone, and a key missing from the JSON leaves its field null.
 */
package com.quabevia.data.model.credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A cast member: element of the credits lists, and the person shown on the cast details screen
 * (passed whole to it). CastInfo extends it: "casts/show/{id}" answers with the person's own fields.
 */
public class Cast implements Serializable {

    /**
     * id and castId are read from two separate keys, "id" and "cast_id", and neither is filled
     * from the other.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("cast_id")
    private Integer castId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("bio")
    private String bio;

    /**
     * This is an Integer, not an int, so an absent or null "gender" stays null, and unboxing it
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("gender")
    private Integer gender;

    @Expose
    @SerializedName("profile_path")
    private String profilePath;

    @Expose
    @SerializedName("photo")
    private String photo;

    /**
     * Like gender, this stays null when "view_count" is missing, so check it before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("view_count")
    private Integer viewCount;

    @Expose
    @SerializedName("twitter")
    private String twitter;

    @Expose
    @SerializedName("instagram_link")
    private String instagramLink;

    @Expose
    @SerializedName("instagram_username")
    private String instagramUsername;

    public Integer getId() {
        return id;
    }

    public Integer getCastId() {
        return castId;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getBio() {
        return bio;
    }

    public Integer getGender() {
        return gender;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getInstagramUsername() {
        return instagramUsername;
    }

}
