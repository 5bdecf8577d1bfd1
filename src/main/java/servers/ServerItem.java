/*
 * Gson data holder for one video entry of an episode, filled from JSON through the @SerializedName
 * keys and read only through getters; no setter or constructor writes any field. Every field is a
 * boxed type or a String, so a key missing from the answer leaves it null rather than zero or
 * empty. The numeric flags must therefore be null-checked before unboxing into int or boolean
 * tests. It is a different class from responses.ServerItem, which carries a subtitle playlist.
 */
package servers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video (stream link) of an episode: element of ServerGroup.getVideos().
 */
public final class ServerItem {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * A String identifier kept beside the Integer id and sourceId; the three are separate JSON
     * keys and none is derived from another.
     */
    @Expose
    @SerializedName("unique_id")
    private String uniqueId;

    @Expose
    @SerializedName("source_id")
    private Integer sourceId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("server")
    private String server;

    @Expose
    @SerializedName("host")
    private String host;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * backupLink and its backupLinkType are plain strings beside link; nothing in this class
     * chooses between them.
     */
    @Expose
    @SerializedName("backup_link")
    private String backupLink;

    @Expose
    @SerializedName("backup_link_type")
    private String backupLinkType;

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("quality")
    private Integer quality;

    /**
     * header, userAgent and referer are held as raw strings; this class neither parses nor applies
     * them.
     */
    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Expose
    @SerializedName("referer")
    private String referer;

    @Expose
    @SerializedName("subtitle_url")
    private String subtitleUrl;

    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("extra")
    private String extra;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("file_format")
    private String fileFormat;

    /**
     * linkType and showType are separate Integer keys from type above; none is computed from
     * another.
     */
    @Expose
    @SerializedName("link_type")
    private Integer linkType;

    @Expose
    @SerializedName("show_type")
    private Integer showType;

    /**
     * videoQuality and qualityLabel are Strings while quality above is an Integer; each maps its
     * own JSON key.
     */
    @Expose
    @SerializedName("video_quality")
    private String videoQuality;

    @Expose
    @SerializedName("quality_label")
    private String qualityLabel;

    @Expose
    @SerializedName("download_link")
    private String downloadLink;

    @Expose
    @SerializedName("height")
    private Integer height;

    @Expose
    @SerializedName("width")
    private Integer width;

    /**
     * From here to the end, flag-like keys are declared Integer, so Gson reads them as JSON
     * numbers; test them with a null check and a numeric comparison.
     */
    @Expose
    @SerializedName("is_direct")
    private Integer isDirect;

    @Expose
    @SerializedName("cast_flag")
    private Integer castFlag;

    @Expose
    @SerializedName("resolvable")
    private Integer resolvable;

    @Expose
    @SerializedName("downloadable")
    private Integer downloadable;

    @Expose
    @SerializedName("embed")
    private Integer embed;

    @Expose
    @SerializedName("embed_flag")
    private Integer embedFlag;

    @Expose
    @SerializedName("supported_hosts")
    private Integer supportedHosts;

    /**
     * external and internal are separate keys; nothing here keeps them mutually exclusive.
     */
    @Expose
    @SerializedName("external")
    private Integer external;

    @Expose
    @SerializedName("internal")
    private Integer internal;

    @Expose
    @SerializedName("no_stream")
    private Integer noStream;

    @Expose
    @SerializedName("play_mode")
    private Integer playMode;

    /**
     * Auto-unboxing this to int throws NullPointerException when the key was absent.
     */
    public Integer getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }

    public String getHost() {
        return host;
    }

    /**
     * Null when the answer had no link key.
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

    public Integer getType() {
        return type;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getQuality() {
        return quality;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getExtra() {
        return extra;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public Integer getShowType() {
        return showType;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    /**
     * height and width can each be null on its own, so a size derived from them needs both
     * checked.
     */
    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getIsDirect() {
        return isDirect;
    }

    public Integer getCastFlag() {
        return castFlag;
    }

    public Integer getResolvable() {
        return resolvable;
    }

    public Integer getDownloadable() {
        return downloadable;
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

    public Integer getNoStream() {
        return noStream;
    }

    /**
     * Like every flag getter above, this is null when the key is absent; unboxing it in a switch
     * throws NullPointerException.
     */
    public Integer getPlayMode() {
        return playMode;
    }

}
