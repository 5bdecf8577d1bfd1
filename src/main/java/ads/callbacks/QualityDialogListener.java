package ads.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.ads2.MediaAdsAdapter;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import servers.ServerItem;
import app.util.AppConfig;
import cast.CastSessionHolder;

/**
 * The server picked from the in-player movies list's "server - language" dialog. The picked video
 * of the first episode is played the way MediaAdsAdapter.playMedia plays video 0 when no dialog is
 * shown: its header and user agent are kept for the player, an embed link opens EmbedActivity, a
 * link of a supported host is resolved first (several qualities are offered in a second dialog),
 * and any other link plays at once.
 */
public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final MediaAdsAdapter adapter;
    public final Media media;
    public final int kind;

    public QualityDialogListener(MediaAdsAdapter adapter, Media media, int kind) {
        this.adapter = adapter;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServerItem video = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which);
        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
            AppConfig.playerHeader = video.getHeader();
        }
        if (video.getUserAgent() != null && !video.getUserAgent().isEmpty()) {
            AppConfig.playerUserAgent = video.getUserAgent();
        }
        String link = video.getLink();
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", link);
            adapter.context.startActivity(intent);
        } else if (video.getSupportedHosts() == 1) {
            CastSessionHolder resolver = new CastSessionHolder(adapter.context);
            if (adapter.settings.getSettings().getExtractorApiKey() != null && !adapter.settings.getSettings().getExtractorApiKey().isEmpty()) {
                CastSessionHolder.apiKey = adapter.settings.getSettings().getExtractorApiKey();
            }
            CastSessionHolder.userAgent = AppConfig.extractorUserAgent;
            adapter.qualityDialogHelper = resolver;
            resolver.listener = new CastSessionHolder.QualityListener() {
                @Override
                public void onSuccess(ArrayList<QualityOption> qualities, boolean showDialog) {
                    if (!showDialog) {
                        adapter.playVideo(media, which, qualities.get(0).url);
                    } else if (qualities == null) {
                        Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
                    } else {
                        QualityPicker.show(adapter.context, qualities, (d, i) -> adapter.playVideo(media, which, qualities.get(i).url));
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            resolver.resolve(link);
        } else {
            adapter.playVideo(media, which, link);
        }
        dialog.dismiss();
    }
}
