/*
 * Holds a subtitle either as Gson reads it from JSON or as built in code from four values. Its
 * getters return the fields unchanged, and fields whose key is absent stay null.
 */
package app.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An external subtitle the player can load.
 */
public final class SubtitleEntry {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Type and status are free text; nothing here limits their values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("path")
    private String path;

    /**
     * newUrl and path are separate keys from url, and getUrl never falls back to them.
     */
    @Expose
    @SerializedName("new_url")
    private String newUrl;

    /**
     * Entries built here carry only file name, language, name and URL; id, type, status, source,
     * path and newUrl stay null.
     */
    public SubtitleEntry(String fileName, String language, String name, String url) {
        this.fileName = fileName;
        this.language = language;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public String getPath() {
        return path;
    }

    public String getNewUrl() {
        return newUrl;
    }

}
