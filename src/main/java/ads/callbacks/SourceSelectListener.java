/*
 * Click handler for a player option in a stream dialog, built by one of two constructors that fix
 * the mode. Mode 0 starts the movie details player with a given URL, index and MediaItem2. Mode 1
 * takes the QualityOption at index in an ArrayList and starts that stream for a history entry
 * through AdConfigs.AdConfigHolder. The Object fields hold different types per mode: in mode 1,
 * media holds a HomeResponse and url holds a History. In both modes the dialog is hidden after the
 * call.
 */
package ads.callbacks;

import android.app.Dialog;
import android.view.View;

import app.history.ui.AdConfigs;
import app.history.ui.QualityPickerCallback;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.response.HomeResponse;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

public final class SourceSelectListener implements View.OnClickListener {
    public final int mode;

    public final Object owner;
    public final Object media;
    public final int index;
    public final Object url;
    public final Object source;
    public final Dialog dialog;

    /**
     * Movie-details form; sets mode 0.
     */
    public SourceSelectListener(MovieDetailsActivity movieDetailsActivity, Media media, int index, String url, MediaItem2 mediaItem2, Dialog dialog) {
        this.mode = 0;
        this.owner = movieDetailsActivity;
        this.media = media;
        this.index = index;
        this.url = url;
        this.source = mediaItem2;
        this.dialog = dialog;
    }

    /**
     * History form; sets mode 1, index selects the QualityOption, and the History is stored in the
     * url field.
     */
    public SourceSelectListener(QualityPickerCallback qualityPickerCallback, HomeResponse homeResponse, History history, ArrayList arrayList, int index, Dialog dialog) {
        this.mode = 1;
        this.owner = qualityPickerCallback;
        this.media = homeResponse;
        this.url = history;
        this.source = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                Media media1 = (Media) media;
                int position = index;
                String link = (String) url;
                MediaItem2 mediaItem2 = (MediaItem2) source;
                Dialog dialog1 = dialog;
                int marker = MovieDetailsActivity.initMarker;
                movieDetailsActivity.startPlayer(media1, position, link, mediaItem2);
                // The dialog is hidden only after startPlayer returns, so an exception there
                // leaves it on screen.
                dialog1.hide();
                break;
            default:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) owner;
                HomeResponse homeResponse = (HomeResponse) media;
                History history = (History) url;
                ArrayList arrayList = (ArrayList) source;
                int choice = index;
                Dialog dialog2 = dialog;
                // 0 is passed as the position argument whatever index is; index only picks the
                // list entry, and an out-of-range value throws before the dialog is hidden.
                AdConfigs.AdConfigHolder.startStream(qualityPickerCallback.owner.holder, homeResponse, history, 0, ((QualityOption) arrayList.get(choice)).url);
                dialog2.hide();
                break;
        }
    }
}
