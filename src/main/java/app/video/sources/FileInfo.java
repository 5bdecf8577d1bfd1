/*
 * Gson model of the result object inside ApiResponse2: a url, read by ApiCallback, and a size
 * string with no getter.
 */
package app.video.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FileInfo {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("size")
    @Expose
    private String size;

    public final String getUrl() {
        return url;
    }
}
