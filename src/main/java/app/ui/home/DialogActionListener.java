/*
 * Dispatches clicks on dialog buttons across several screens. host and item are stored as Object
 * and cast according to kind, so each construction must pair a kind with the matching host and
 * item classes, or onClick throws ClassCastException. Kind 0 loads subscription plans for a
 * profile's payment method. Kinds 1, 2, 4 and 5 open an episode or server link through helpers.
 * Kind 3 starts an interstitial ad from the network named in settings and hands the media to that
 * network's listener. The default opens a stream link string. Kinds 0 and 3 end with dismiss and
 * all others with hide.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.player.AppnextCloseListener;
import ca.Profile;
import servers.ServerItem;
import app.servers.ServerGroup;
import app.ads2.AppLovinAdListener;
import app.ads2.FacebookInterstitialListener;
import app.ads2.InterstitialLoadListener;
import app.ads2.InterstitialPlayCallback;
import app.ads2.IronSourceAdListener;
import app.ads2.MediaAdapter2.MediaViewHolder;
import app.ads2.StartAppDisplayListener2;
import app.ads2.UnityAdShowListener;
import app.ads2.VungleLoadListener3;
import app.ads2.VunglePlayAdListener;
import app.player.PlayerInfo;
import app.ui.cast.CastListAdapter.CastMenuOwner;
import app.listeners3.AdClickHandler;
import app.ui.episodes.AdErrorListener;
import app.ui.episodes.AdLoadedListener;
import app.listeners3.AdOpenedListener;
import app.listeners3.EpisodeLinkObserver;
import app.listeners3.EpisodeListAdapter;
import app.ui.episodes.QueueAdapter.QueueMenuOwner;
import app.util.ViewUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DialogActionListener implements View.OnClickListener
{
    /**
     * Its real class depends on kind: SeriesFragment for 0, EpisodeLinkObserver for 1,
     * QueueMenuOwner for 2, MediaViewHolder for 3, CastMenuOwner for 4, EpisodeDetailsActivity for
     * 5 and StreamingetailsActivity otherwise.
     */
    public final Object host;
    /**
     * Payload cast by kind: a Profile for 0, LatestEpisodes for 1, 2 and 5, Media for 3, a
     * ServerGroup for 4 and a String for the default.
     */
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(final Object host, final Object item, final Dialog dialog, final int kind)
    {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch(kind)
        {
            case 0:
                final SeriesFragment c = (SeriesFragment)host;
                final Profile m = (Profile)this.item;
                final Dialog d = this.dialog;

                // The payment method is compared with "paypal" and "stripe". A null, empty or
                // other value, such as "card", takes the last branch and fetches the default
                // plans. Each fetch subscribes on the io scheduler and delivers to its observer on
                // the main thread.
                if(m.getPaymentMethod() != null && !m.getPaymentMethod().isEmpty() && m.getPaymentMethod().equals("paypal"))
                {
                    c.planRepository.getPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaypalPlansObserver(c));
                }

                else if(m.getPaymentMethod() != null && !m.getPaymentMethod().isEmpty() && m.getPaymentMethod().equals("stripe"))
                {
                    c.planRepository.getStripePlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StripePlansObserver(c));
                }

                else
                {
                    c.planRepository.getPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlansObserver(c));
                }

                // The dialog is dismissed right after subscribing, without waiting for the plans;
                // the results reach the fragment only through the observer.
                d.dismiss();
                break;

            case 1:
                final EpisodeLinkObserver episodeLinkObserver = (EpisodeLinkObserver)host;
                final LatestEpisodes latestEpisodes = (LatestEpisodes)item;
                final Dialog dialog1 = dialog;

                // Playback goes through a static helper that takes the observer's owner as host
                // and the episode's own link.
                EpisodeListAdapter.EpisodeListViewHolder.playEpisode(episodeLinkObserver.owner,
                        latestEpisodes, latestEpisodes.getLink());
                dialog1.hide();
                break;

            case 2:
                final QueueMenuOwner queueMenuOwner = (QueueMenuOwner)host;
                final LatestEpisodes latestEpisodes1 = (LatestEpisodes)item;
                final Dialog dialog2 = dialog;

                // Opens the episode's link with the menu owner's context and settings manager.
                // hide keeps the dialog object alive instead of dismissing it.
                ViewUtils.openEpisodeLink(queueMenuOwner.owner.context, latestEpisodes1.getLink(),
                    latestEpisodes1, queueMenuOwner.owner.settingsManager);
                dialog2.hide();
                break;

            case 3:
                final MediaViewHolder mediaViewHolder = (MediaViewHolder)host;
                final Media media = (Media)item;
                final Dialog dialog3 = dialog;

                ((EasyPlexMainPlayer)mediaViewHolder.owner.host).prepareForAd();

                // shows the interstitial of the ad network chosen in the settings
                final String ads = mediaViewHolder.owner.prefs.getSettings().getAdNetwork();

                // Each branch compares the configured network name with a string resource, so
                // matching depends on the resource values. A name that matches none skips every
                // branch and only dismisses the dialog.
                if(mediaViewHolder.owner.context.getString(R.string.applovin).equals(ads))
                {
                    mediaViewHolder.owner.maxInterstitialAd.showAd();
                    mediaViewHolder.owner.maxInterstitialAd.setListener(new AppLovinAdListener(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.vungle).equals(ads))
                {
                    // Vungle: the placement is requested with loadAd and played at once with the
                    // same placement id; only the play listener receives the holder and media.
                    Vungle.loadAd(mediaViewHolder.owner.prefs.getSettings().getVunglePlacementId(), new VungleLoadListener3());
                    Vungle.playAd(mediaViewHolder.owner.prefs.getSettings().getVunglePlacementId(),
                            new AdConfig(), new VunglePlayAdListener(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.ironsource).equals(ads))
                {
                    // IronSource: a load is started and the listener that carries the holder and
                    // media is set afterwards.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceAdListener(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.appnext).equals(ads))
                {
                    // Appnext: a new Interstitial replaces any earlier one stored on the owner,
                    // and load and show are requested before the callbacks are attached. Only the
                    // close callback carries the holder and media; the others are shared singleton
                    // instances.
                    mediaViewHolder.owner.interstitialAd = new Interstitial(mediaViewHolder.owner.
                            context, mediaViewHolder.owner.prefs.getSettings().getAppnextPlacementId());
                    mediaViewHolder.owner.interstitialAd.loadAd();
                    mediaViewHolder.owner.interstitialAd.showAd();
                    mediaViewHolder.owner.interstitialAd.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
                    mediaViewHolder.owner.interstitialAd.setOnAdOpenedCallback(AdOpenedListener.INSTANCE);
                    mediaViewHolder.owner.interstitialAd.setOnAdClickedCallback(AdClickHandler.INSTANCE);
                    mediaViewHolder.owner.interstitialAd.setOnAdClosedCallback(new
                            AppnextCloseListener(mediaViewHolder, media, 1));
                    mediaViewHolder.owner.interstitialAd.setOnAdErrorCallback(AdErrorListener.INSTANCE);
                }

                else if(mediaViewHolder.owner.context.getString(R.string.startapp).equals(ads))
                {
                    mediaViewHolder.owner.startAppAd.showAd(new StartAppDisplayListener2(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.unityads).equals(ads))
                {
                    ((EasyPlexMainPlayer)mediaViewHolder.owner.host).prepareForAd();
                    ((PlayerInfo)((EasyPlexMainPlayer)mediaViewHolder.owner.
                            context).getPlayerInfo()).setActive(false);
                    // Unity: the player's info is marked inactive before the placement is shown.
                    // The owner's context is cast to EasyPlexMainPlayer here, so for this network
                    // that context must be the player activity.
                    UnityAds.show((EasyPlexMainPlayer)mediaViewHolder.owner.context,
                            mediaViewHolder.owner.prefs.getSettings().getUnityInterstitialPlacementId(),
                            new UnityAdShowListener(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.admob).equals(ads))
                {
                    ((EasyPlexMainPlayer)mediaViewHolder.owner.host).prepareForAd();
                    // AdMob: a fresh AdRequest loads the configured unit, and the load listener
                    // receives the holder and media.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(mediaViewHolder.owner.context,
                            mediaViewHolder.owner.prefs.getSettings().getAdmobInterstitialUnitId(),
                            adRequest, new InterstitialLoadListener(mediaViewHolder, media));
                }

                else if(mediaViewHolder.owner.context.getString(R.string.facebook).equals(ads))
                {
                    // Facebook: a new ad object is built on each click. Its listener is given the
                    // ad itself as well as the holder and media, and the load starts with that
                    // listener set in the load config.
                    final com.facebook.ads.InterstitialAd i = new com.facebook.ads.
                            InterstitialAd(mediaViewHolder.owner.context,
                            mediaViewHolder.owner.prefs.getSettings().getFacebookInterstitialPlacementId());
                    FacebookInterstitialListener interstitialAdListener = new
                            FacebookInterstitialListener(mediaViewHolder, i, media);
                    i.loadAd(i.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }

                else if(mediaViewHolder.owner.context.getString(R.string.appodeal).equals(ads))
                {
                    // Appodeal: this branch registers the interstitial callbacks carrying the
                    // holder and media.
                    Appodeal.setInterstitialCallbacks(new InterstitialPlayCallback(mediaViewHolder, media));
                }

                // Reached for every network, including when none matched.
                dialog3.dismiss();
                break;

            case 4:
                final CastMenuOwner castMenuOwner = (CastMenuOwner)host;
                final ServerGroup serverGroup = (ServerGroup)item;
                final Dialog dialog4 = dialog;

                // Only the first video's link is used; an empty video list makes get(0) throw
                // IndexOutOfBoundsException.
                ViewUtils.openServerLink(castMenuOwner.owner.context, serverGroup.getVideos().get(0).getLink(),
                        serverGroup, castMenuOwner.owner.settingsManager);
                dialog4.hide();
                break;

            case 5:
                final EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity)host;
                final LatestEpisodes latestEpisodes2 = (LatestEpisodes)item;
                final Dialog dialog5 = dialog;

                // The activity itself serves as the context for opening the link.
                ViewUtils.openEpisodeDetailsLink(episodeDetailsActivity, latestEpisodes2.getLink(), latestEpisodes2,
                        episodeDetailsActivity.settingsManager);
                dialog5.hide();
                break;

            default:
                final StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity)host;
                final String string = (String)item;
                final Dialog dialog6 = dialog;

                // The item is the stream link string and the media comes from the activity, so any
                // kind above 5 expects a StreamingetailsActivity host.
                ViewUtils.openStreamLink(streamingetailsActivity, string, streamingetailsActivity.media,
                        streamingetailsActivity.settingsManager);
                dialog6.hide();
                break;


        }
    }
}
