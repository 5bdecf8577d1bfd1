package app.listeners3;

import android.app.Dialog;
import android.content.Context;

import com.quabevia.data.local.entity.Media;

import app.media.MediaItem2;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import settings.AppContext;

/**
 * The MX Player entry of a featured title's player chooser (StreamChoiceListener): as DetailsFragment,
 * opening the picked link in MX Player.
 */
public final class MxPlayerClickListener2 extends DetailsFragment {

    public MxPlayerClickListener2(DetailScreen.DetailHost host, Media media, int position, Dialog dialog, int kind) {
        super(host, media, position, dialog, kind);
    }

    @Override
    protected void openEpisode(Context context, String link, ServerGroup episode, AppContext settings) {
        ViewUtils.startMxPlayerForEpisode(context, link, episode, settings);
    }

    @Override
    protected void openVideo(Context context, String link, MediaItem2 video, AppContext settings) {
        ViewUtils.startMxPlayerForMedia(context, link, media, settings);
    }
}
