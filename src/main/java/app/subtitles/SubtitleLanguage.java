package app.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language subtitles can be searched in.
 */
public final class SubtitleLanguage {

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("name")
    private String name;

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    /** The language's name, as the settings screen stores the chosen default. */
    @Override
    public String toString() {
        return lang;
    }

}
