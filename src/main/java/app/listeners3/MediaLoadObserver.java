/*
 * Receives a loaded Media through RxJava's Observer callbacks and routes it to direct playback, an
 * ad before playback, or a dialog. The getAlternativeLinks setting picks which video list must be
 * non-empty: alternative videos when it is 1, regular videos otherwise. The same five-way decision
 * then runs on premium status, the streaming-ads setting and the value c_2.b returns for the
 * screen's authManager. onSubscribe keeps no Disposable.
 */
package app.listeners3;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import util.DialogUtils;

import com.quabevia.data.local.entity.Media;

/**
 * Decides how to start streaming once media is loaded. A failed load shows the unavailable dialog;
 * completion is ignored.
 */
public final class MediaLoadObserver implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
        DialogUtils.showStreamsUnavailable(this.owner.screen.context);
    }

    @Override
    public final void onComplete() {
    }

    public MediaLoadObserver(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.owner = detailHost;
    }

    @Override
    public final void onNext(Object value) {
        Media media = (Media) value;
        if (this.owner.screen.settingsManager.getSettings().getAlternativeLinks() == 1) {
            if (media.getAlternativeVideos() != null && !media.getAlternativeVideos().isEmpty()) {
                // The first matching branch wins. Premium media with c_2.b equal to 1 cancels the
                // screen's adLoader first and plays whatever the ads setting is.
                if (media.getPremium() == 1 && android.support.v4.media.c_2.b(this.owner.screen.authManager) == 1) {
                    this.owner.screen.adLoader.cancel();
                    this.owner.playStreaming(media);
                } else if (this.owner.screen.settingsManager.getSettings().getStreamingAds() == 1 && media.getPremium() != 1 && android.support.v4.media.c_2.b(this.owner.screen.authManager) == 0) {
                    // Reached with streaming ads 1, premium not 1 and c_2.b 0. For example,
                    // premium 0, ads 1 and c_2.b 0 shows an ad tagged streaming before playing.
                    DialogMediaAdapter.DialogMediaViewHolder.showAdThenPlay(this.owner, media, "streaming");
                } else if (this.owner.screen.settingsManager.getSettings().getStreamingAds() == 0 && media.getPremium() == 0) {
                    // With ads off and premium exactly 0, the media plays without checking c_2.b.
                    this.owner.playStreaming(media);
                } else if (android.support.v4.media.c_2.b(this.owner.screen.authManager) == 1 && media.getPremium() == 0) {
                    // Catches free media when ads are on but c_2.b is 1, for example premium 0,
                    // ads 1 and c_2.b 1.
                    this.owner.playStreaming(media);
                } else {
                    // Everything else lands here, for example premium 1 with c_2.b 0, whatever the
                    // ads setting is.
                    DialogUtils.showPremiumRequired(this.owner.screen.context);
                }
            } else {
                // The alternative list is null or empty, and the regular videos are not checked in
                // this case.
                DialogUtils.showStreamsUnavailable(this.owner.screen.context);
            }
        } else if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            // With alternative links off, the same branches run, gated on the regular videos list
            // instead.
            if (media.getPremium() == 1 && android.support.v4.media.c_2.b(this.owner.screen.authManager) == 1) {
                this.owner.screen.adLoader.cancel();
                this.owner.playStreaming(media);
            } else if (this.owner.screen.settingsManager.getSettings().getStreamingAds() == 1 && media.getPremium() != 1 && android.support.v4.media.c_2.b(this.owner.screen.authManager) == 0) {
                DialogMediaAdapter.DialogMediaViewHolder.showAdThenPlay(this.owner, media, "streaming");
            } else if (this.owner.screen.settingsManager.getSettings().getStreamingAds() == 0 && media.getPremium() == 0) {
                this.owner.playStreaming(media);
            } else if (android.support.v4.media.c_2.b(this.owner.screen.authManager) == 1 && media.getPremium() == 0) {
                this.owner.playStreaming(media);
            } else {
                DialogUtils.showPremiumRequired(this.owner.screen.context);
            }
        } else {
            DialogUtils.showStreamsUnavailable(this.owner.screen.context);
        }
    }
}
