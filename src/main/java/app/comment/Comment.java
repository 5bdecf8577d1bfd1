/*
 * Holds one comment as Gson reads it from JSON. The snake_case keys map onto private fields, which
 * only Gson's reflection fills, since there are no setters or constructor arguments; the getters
 * only read them.
 */
package app.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Comment
{
    /**
     * Ids are boxed Integer, so a key missing from the JSON leaves getId and getUserId returning
     * null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("user_image")
    private String userImage;
    @Expose
    @SerializedName("user_name")
    private String userName;

    public final String getComment() {
        return this.comment;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserImage() {
        return this.userImage;
    }

}
