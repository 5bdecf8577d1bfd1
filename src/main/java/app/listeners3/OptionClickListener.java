/*
 * Click listener shared by four unrelated dialogs, with kind choosing the action. Kind 0 opens a
 * latest episode in an external player helper. Kind 1 opens a download link. Kind 2 removes media
 * from the watchlist and schedules a refresh. Kind 3 starts a payment request that matches the
 * profile's payment method. Each acting branch closes its dialog afterwards, with hide() for kind
 * 0 and dismiss() for the others.
 */
package app.listeners3;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.settings.SettingsActivity;

import app.ui.DownloadAdapter;
import ca.Profile;
import payments.PaypalPaymentObserver;
import payments.StripePaymentObserver;
import tasks.MediaRefreshRunnable;
import app.util.ViewUtils;
import app.browse.MediaAdapter;
import app.browse.MediaWatchlistRemoveObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * kind fixes the types that each branch casts holder, item and extra to. Kind 4 and above do
 * nothing.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Negative kinds also match no case and leave the dialog open.
     */
    public final int kind;
    public final Object holder;
    public final Object item;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EpisodeLinkObserver episodeLinkObserver = (EpisodeLinkObserver) this.holder;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog = (Dialog) this.extra;
                // The context and settings come from the observer's owner chain, and the episode's
                // own link is the one played.
                ViewUtils.startVlcForLatest(episodeLinkObserver.owner.owner.context, latestEpisodes.getLink(),
                        latestEpisodes, episodeLinkObserver.owner.owner.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                DownloadAdapter.DownloadViewHolder downloadViewHolder = (DownloadAdapter.DownloadViewHolder) this.holder;
                String link = (String) this.item;
                Dialog dialog = (Dialog) this.extra;
                DownloadAdapter downloadAdapter = downloadViewHolder.outer;
                // The link arrives as item, while the context, media and settings come from the
                // row's adapter. The trailing null and false are fixed arguments to openMediaLink.
                ViewUtils.openMediaLink(downloadAdapter.context, link, downloadAdapter.media, downloadAdapter.settingsManager, null, false);
                dialog.dismiss();
                return;
            }
            case 2: {
                MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) this.holder;
                Media media = (Media) this.item;
                Dialog dialog = (Dialog) this.extra;
                // The watchlist removal runs on the io scheduler and is observed on the main
                // thread by MediaWatchlistRemoveObserver.
                mediaViewHolder.adapter.repository.removeFromWatchlist(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaWatchlistRemoveObserver(mediaViewHolder));
                dialog.dismiss();
                // The refresh is posted 300 ms later on the main looper so the asynchronous
                // removal can go through first. The delay is fixed and not chained to the
                // removal's completion.
                new Handler(Looper.getMainLooper()).postDelayed(new MediaRefreshRunnable(mediaViewHolder, 2), 300L);
                return;
            }
            case 3: {
                SettingsActivity settingsActivity = (SettingsActivity) this.holder;
                Profile mediaPage = (Profile) this.item;
                Dialog dialog = (Dialog) this.extra;
                // The null check runs before equals, so a missing payment method cannot throw. The
                // value must be exactly "paypal" or "stripe": null, empty or any other text, such
                // as "PayPal", sends no request, but the dialog is still dismissed.
                if (mediaPage.getPaymentMethod() != null && !mediaPage.getPaymentMethod().isEmpty() && mediaPage.getPaymentMethod().equals("paypal")) {
                    // Each request runs on io and is observed on the main thread by an observer
                    // bound to the settings activity.
                    settingsActivity.paymentRepository.paypalRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalPaymentObserver(settingsActivity));
                } else if (mediaPage.getPaymentMethod() != null && !mediaPage.getPaymentMethod().isEmpty() && mediaPage.getPaymentMethod().equals("stripe")) {
                    settingsActivity.paymentRepository.stripeRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripePaymentObserver(settingsActivity));
                }
                dialog.dismiss();
                return;
            }
        }
        return;
    }

    public OptionClickListener(Object holder, Object item, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.extra = extra;
    }
}
