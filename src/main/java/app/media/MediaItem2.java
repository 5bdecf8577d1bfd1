/*
 * Holds one video entry as Gson reads it from JSON. Each private field is filled by reflection
 * from the key in its @SerializedName, and each getter returns the raw value unchanged. No setter
 * or constructor is declared, so a MediaItem2 gets its values only through deserialization. A key
 * missing from the JSON leaves its field null, and every numeric field is a boxed Integer, so
 * callers must check for null before unboxing.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video (stream link) of a media: element of Media.getVideos().
 */
public final class MediaItem2 {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * server_id is held as a String, unlike id. Gson turns a numeric JSON value into its text
     * here, so compare it as a String, not as an Integer.
     */
    @Expose
    @SerializedName("server_id")
    private String serverId;

    /**
     * season_id is also kept as text, like server_id.
     */
    @Expose
    @SerializedName("season_id")
    private String seasonId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("server")
    private String server;

    @Expose
    @SerializedName("server_name")
    private String serverName;

    @Expose
    @SerializedName("server_type")
    private String serverType;

    @Expose
    @SerializedName("server_info")
    private String serverInfo;

    @Expose
    @SerializedName("host")
    private String host;

    /**
     * link and backup_link each have their own type field (link_type and backup_link_type).
     * Nothing in this class chooses between them; the caller makes that choice.
     */
    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("backup_link")
    private String backupLink;

    @Expose
    @SerializedName("backup_link_type")
    private String backupLinkType;

    @Expose
    @SerializedName("link_type")
    private String linkType;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * badge is an Integer, not a boolean. A JSON true or false under this key fails to parse,
     * because Gson reads only numbers into an Integer.
     */
    @Expose
    @SerializedName("badge")
    private Integer badge;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("media_type")
    private String mediaType;

    @Expose
    @SerializedName("show_type")
    private String showType;

    /**
     * play_type and mode are numeric codes that this class does not interpret. A null means the
     * key was absent or null in the JSON.
     */
    @Expose
    @SerializedName("play_type")
    private Integer playType;

    @Expose
    @SerializedName("mode")
    private Integer mode;

    @Expose
    @SerializedName("file_format")
    private String fileFormat;

    @Expose
    @SerializedName("video_quality")
    private String videoQuality;

    /**
     * header, user_agent, referer, token and cookie are each stored as a single string exactly as
     * sent. Nothing here splits them into name and value pairs.
     */
    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("custom_header")
    private String customHeader;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Expose
    @SerializedName("custom_user_agent")
    private String customUserAgent;

    @Expose
    @SerializedName("referer")
    private String referer;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("primary_param")
    private String primaryParam;

    @Expose
    @SerializedName("secondary_param")
    private String secondaryParam;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("poster")
    private String poster;

    @Expose
    @SerializedName("poster_url")
    private String posterUrl;

    @Expose
    @SerializedName("backdrop")
    private String backdrop;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * The five drm fields are independent strings. Nothing here checks that uuid, license URI,
     * type and key arrive together, so any of them may be null while the others are set.
     */
    @Expose
    @SerializedName("drm")
    private String drm;

    @Expose
    @SerializedName("drm_uuid")
    private String drmUuid;

    @Expose
    @SerializedName("drm_license_uri")
    private String drmLicenseUri;

    @Expose
    @SerializedName("drm_type")
    private String drmType;

    @Expose
    @SerializedName("drm_key")
    private String drmKey;

    @Expose
    @SerializedName("quality")
    private String quality;

    @Expose
    @SerializedName("cookie")
    private String cookie;

    @Expose
    @SerializedName("subtitle_url")
    private String subtitleUrl;

    /**
     * From source_id to resolve_flag every field is an Integer. Auto-unboxing one that is null, as
     * in int f = getHls(), throws a NullPointerException.
     */
    @Expose
    @SerializedName("source_id")
    private Integer sourceId;

    @Expose
    @SerializedName("player_kind")
    private Integer playerKind;

    @Expose
    @SerializedName("cast_mode")
    private Integer castMode;

    @Expose
    @SerializedName("stream_type")
    private String streamType;

    @Expose
    @SerializedName("start_position")
    private Integer startPosition;

    @Expose
    @SerializedName("embed")
    private Integer embed;

    @Expose
    @SerializedName("embed_flag")
    private Integer embedFlag;

    @Expose
    @SerializedName("supported_hosts")
    private Integer supportedHosts;

    @Expose
    @SerializedName("external")
    private Integer external;

    @Expose
    @SerializedName("internal")
    private Integer internal;

    @Expose
    @SerializedName("hls")
    private Integer hls;

    @Expose
    @SerializedName("downloadable")
    private Integer downloadable;

    @Expose
    @SerializedName("resolve_flag")
    private Integer resolveFlag;

    /**
     * Returns null, not 0, for an entry without an id, since the field is boxed.
     */
    public Integer getId() {
        return id;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerType() {
        return serverType;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public String getHost() {
        return host;
    }

    /**
     * May return null; this getter does not fall back to getBackupLink.
     */
    public String getLink() {
        return link;
    }

    public String getBackupLink() {
        return backupLink;
    }

    public String getBackupLinkType() {
        return backupLinkType;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLang() {
        return lang;
    }

    public String getLabel() {
        return label;
    }

    public Integer getBadge() {
        return badge;
    }

    public String getType() {
        return type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getShowType() {
        return showType;
    }

    public Integer getPlayType() {
        return playType;
    }

    public Integer getMode() {
        return mode;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getHeader() {
        return header;
    }

    public String getCustomHeader() {
        return customHeader;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getCustomUserAgent() {
        return customUserAgent;
    }

    public String getReferer() {
        return referer;
    }

    public String getToken() {
        return token;
    }

    public String getPrimaryParam() {
        return primaryParam;
    }

    public String getSecondaryParam() {
        return secondaryParam;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getDrm() {
        return drm;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public String getDrmType() {
        return drmType;
    }

    /**
     * Returns the key string as received; this class does not decode it.
     */
    public String getDrmKey() {
        return drmKey;
    }

    public String getQuality() {
        return quality;
    }

    public String getCookie() {
        return cookie;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public Integer getPlayerKind() {
        return playerKind;
    }

    public Integer getCastMode() {
        return castMode;
    }

    public String getStreamType() {
        return streamType;
    }

    public Integer getStartPosition() {
        return startPosition;
    }

    public Integer getEmbed() {
        return embed;
    }

    public Integer getEmbedFlag() {
        return embedFlag;
    }

    public Integer getSupportedHosts() {
        return supportedHosts;
    }

    public Integer getExternal() {
        return external;
    }

    public Integer getInternal() {
        return internal;
    }

    public Integer getHls() {
        return hls;
    }

    public Integer getDownloadable() {
        return downloadable;
    }

    /**
     * The class defines no equals or hashCode, so two entries with the same id are still different
     * objects as keys in sets and maps.
     */
    public Integer getResolveFlag() {
        return resolveFlag;
    }

}
