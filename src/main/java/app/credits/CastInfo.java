package app.credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.credits.Cast;
import java.util.List;

/**
 * The credits of a media: its cast.
 */
public final class CastInfo {

    @Expose
    @SerializedName("cast")
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }

}
