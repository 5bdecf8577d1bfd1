package app.credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quabevia.data.model.credits.Cast;
import java.util.List;

/**
 * The credits of a media: its cast; for a cast member, also its filmography, and the person's own
 * fields (the cast screen's observer reads the answer as the Cast it shows).
 */
public final class CastInfo extends Cast {

    @Expose
    @SerializedName("cast")
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }

    // A cast member's titles ("casts/show/{id}" sends them; a media's credits don't).
    @Expose
    @SerializedName("filmography")
    private List<com.quabevia.data.local.entity.Media> filmography;

    public List<com.quabevia.data.local.entity.Media> getFilmography() {
        return filmography;
    }

}
