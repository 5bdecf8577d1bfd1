/*
 * Gson model of a JSON reply from a source API, with fields bound to the status, server_time, msg,
 * result and qualities keys; only the result map, keyed by quality code, has a getter.
 */
package app.video.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class ApiResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("server_time")
    private String serverTime;
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("result")
    private Map<String, FileInfo> result;
    @Expose
    @SerializedName("qualities")
    private List<FileInfo> qualities;

    public final Map<String, FileInfo> getResult() {
        return this.result;
    }
}
