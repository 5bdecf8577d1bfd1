/*
 * Gson model of an API reply. Only the result field, a FileInfo carrying the media url, has a
 * getter, and ApiCallback reads it; the other fields are filled but not exposed.
 */
package app.video.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse2 {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("result")
    @Expose
    private FileInfo result;

    @SerializedName("server_time")
    @Expose
    private String serverTime;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("poster")
    @Expose
    private String poster;

    @SerializedName("sources")
    @Expose
    private List<Object> sources = null;

    public final FileInfo getResult() {
        return result;
    }
}
