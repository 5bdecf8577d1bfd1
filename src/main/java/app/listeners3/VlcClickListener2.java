/*
 * Routes the two launch hooks of DetailsFragment to VLC: an episode link goes with its ServerGroup
 * and settings to ViewUtils.openInVlc, and a video link goes to ViewUtils.startVlcForMedia. The
 * constructor passes its arguments on unchanged.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;

import com.quabevia.data.local.entity.Media;

import app.media.MediaItem2;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import settings.AppContext;

/**
 * The VLC entry of a featured title's player chooser (StreamChoiceListener): as DetailsFragment,
 * opening the picked link in VLC.
 */
public final class VlcClickListener2 extends DetailsFragment {

    public VlcClickListener2(DetailScreen.DetailHost host, Media media, int position, Dialog dialog, int kind) {
        super(host, media, position, dialog, kind);
    }

    @Override
    protected void openEpisode(Context context, String link, ServerGroup episode, AppContext settings) {
        ViewUtils.openInVlc(context, link, episode, settings);
    }

    @Override
    protected void openVideo(Context context, String link, MediaItem2 video, AppContext settings) {
        // media is the title inherited from the constructor, passed beside the picked video.
        ViewUtils.startVlcForMedia(context, link, media, video);
    }
}
