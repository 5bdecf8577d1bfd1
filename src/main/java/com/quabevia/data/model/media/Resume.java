/*
 * Stores a playback position as a Room row in the "resume" table, keyed by a String id, and as
 * JSON through Gson names. Room creates it with the public no-argument constructor and fills the
 * private fields through the setters. position and duration are boxed Integers and may be null.
 * getResumePosition and getMovieDuration return those same two fields under other names.
 */
package com.quabevia.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where playback of a media stopped, for one device, so it can resume there.
 */
@Entity(tableName = "resume")
public class Resume {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    /**
     * episodeId is an Integer while mediaId and tmdbId are Strings, so code that builds this from
     * other models must convert between the two.
     */
    @Expose
    @SerializedName("episode_id")
    private Integer episodeId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("profile_id")
    private String profileId;

    @Expose
    @SerializedName("user_token")
    private String userToken;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    /**
     * The value is boxed, so an absent "position" or an unset field is null, and unboxing it into
     * an int throws.
     */
    @Expose
    @SerializedName("position")
    private Integer position;

    @Expose
    @SerializedName("duration")
    private Integer duration;

    /**
     * Room needs this public no-argument constructor because the class declares no other.
     */
    public Resume() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Integer episodeId) {
        this.episodeId = episodeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    // Read under these names by the episode lists' resume bars.
    public Integer getResumePosition() {
        // Returns the same field as getPosition, so a value set through setPosition shows up here.
        return position;
    }

    public Integer getMovieDuration() {
        // Returns the same field as getDuration; the two names can never disagree.
        return duration;
    }

}
