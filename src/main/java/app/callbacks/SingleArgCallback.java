/*
 * Adapts one stored target to several callback interfaces: the home drawer menu, RxJava consumers,
 * a list mapper, an action, an IMA ads loader provider and a cast overlay listener. The drawer
 * handler builds About, Suggestions and Privacy dialogs on the home fragment and then closes the
 * drawer. accept and run pick their work from kind, while the other methods always cast the target
 * to one fixed type, so an instance is valid only for the interface that its kind and target
 * match. Many branches write straight into public fields of the target, such as download status,
 * checksum state and the cached ads loader.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.PlayerViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.navigation.NavigationView;

import player.ImaAdEventListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.listeners2.DialogActionListener;
import app.listeners2.DialogCloseListener;
import listeners.SuggestionSendListener;

import home.HomeClickListener;
import home.HomeFragment;
import home.HomeLinkClickListener;

import app.ads2.EpisodeAdapter;
import app.listeners3.DialogMediaAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Callback holding a single target; the work it forwards to is chosen by {@code kind}.
 */
public final class SingleArgCallback implements Consumer, Function,
        NavigationView.OnNavigationItemSelectedListener, io.reactivex.rxjava3.functions.Action,
        IntroductoryOverlay.OnOverlayDismissedListener, AdsLoader.Provider, actions.SimpleCallback {
    /**
     * Only accept and run read this. accept handles 0 to 3, 11 and 12 and sends every other value
     * to the series error handler; run handles 6 and 7 and sends every other value to the main
     * player.
     */
    public final int kind;
    public final Object target;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeFragment fragment = (HomeFragment) target;
        int itemId = item.getItemId();
        // Only three menu ids open a dialog. Any other id goes straight to closing the drawer, and
        // true is returned in every case.
        if (itemId == com.quabevia.R.id.nav_aboutus) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            android.support.v4.media.session.DialogSetup.prepare(dialog, 1, com.quabevia.R.layout.dialog_about, true)
                    .setBackgroundDrawable(new ColorDrawable(0));
            ImageView logo = (ImageView) dialog.findViewById(com.quabevia.R.id.logo_aboutus);
            TextView versionView = (TextView) dialog.findViewById(com.quabevia.R.id.app_version);
            // A non-empty latest version from the server settings takes precedence; otherwise the
            // installed package's versionName is shown after the same label prefix.
            if (fragment.settingsManager.getSettings().getLatestVersion() != null
                    && !fragment.settingsManager.getSettings().getLatestVersion().isEmpty()) {
                versionView.setText(fragment.getString(com.quabevia.R.string.app_versions)
                        + fragment.settingsManager.getSettings().getLatestVersion());
            } else {
                Context context = fragment.requireActivity();
                String versionName = null;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {}
                versionView.setText(fragment.getString(com.quabevia.R.string.app_versions) + versionName);
            }
            tools.AppTools.loadLogo(fragment.requireActivity(), logo);
            // The window attributes are copied and set to wrap content in both directions (-2),
            // then applied after show, once the dialog window is on screen.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = -2;
            params.height = -2;
            dialog.findViewById(com.quabevia.R.id.bt_getcode).setOnClickListener(new HomeClickListener(fragment, 2));
            dialog.findViewById(com.quabevia.R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 2));
            dialog.findViewById(com.quabevia.R.id.app_url).setOnClickListener(new HomeLinkClickListener(fragment, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (itemId == com.quabevia.R.id.nav_suggestions) {
            // When suggest auth equals 1, the form opens only for a user who has an id; without
            // one, a warning dialog opens instead. Any other setting opens the form with no login
            // check.
            if (fragment.settingsManager.getSettings().getSuggestAuth() == 1) {
                if (fragment.authManager.getUser().getId() != null) {
                    Dialog dialog = new Dialog(fragment.requireActivity());
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            android.support.v4.media.session.DialogSetup.prepare(dialog, 1, com.quabevia.R.layout.dialog_suggest,
                            false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // Gravity 80 is bottom and -1 is match parent, so the suggestion sheet fills
                    // the window, anchored to the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    EditText postInput = (EditText) dialog.findViewById(com.quabevia.R.id.et_post);
                    // The login-gated form posts through a different listener from the one the
                    // open form uses.
                    dialog.findViewById(com.quabevia.R.id.view_report)
                            .setOnClickListener(new listeners.SuggestionPostListener(fragment, postInput, dialog, 1));
                    dialog.findViewById(com.quabevia.R.id.bt_close)
                            .setOnClickListener(new listeners.DialogDismissListener(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 removes the title bar. Because the dialog is not cancelable, back
                    // presses and outside taps do not close it; only its two buttons do.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(com.quabevia.R.layout.dialog_suggest_warning);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = -2;
                    params.height = -2;
                    dialog.findViewById(com.quabevia.R.id.bt_getcode)
                            .setOnClickListener(new DialogActionListener(dialog, 15));
                    dialog.findViewById(com.quabevia.R.id.bt_close)
                            .setOnClickListener(new DialogCloseListener(dialog, 21));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }
            } else {
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, com.quabevia.R.layout.dialog_suggest, false));
                params.copyFrom(dialog.getWindow().getAttributes());
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                dialog.show();
                dialog.getWindow().setAttributes(params);
                EditText postInput = (EditText) dialog.findViewById(com.quabevia.R.id.et_post);
                dialog.findViewById(com.quabevia.R.id.view_report)
                        .setOnClickListener(new SuggestionSendListener(fragment, postInput, dialog, 1));
                dialog.findViewById(com.quabevia.R.id.bt_close)
                        .setOnClickListener(new home.HomeDialogCloseListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
        } else if (itemId == com.quabevia.R.id.nav_privacy) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.requestWindowFeature(1);
            dialog.setContentView(com.quabevia.R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // The privacy dialog spans the full width and wraps its height. Its text comes
            // straight from the server settings.
            params.width = -1;
            params.height = -2;
            ((TextView) dialog.findViewById(com.quabevia.R.id.tv_content))
                    .setText(fragment.settingsManager.getSettings().getPrivacyPolicy());
            dialog.findViewById(com.quabevia.R.id.bt_accept)
                    .setOnClickListener(new listeners.DialogAcceptListener(dialog, 3));
            androidx.appcompat.widget.DialogDisplay.show(dialog, 1, dialog.findViewById(com.quabevia.R.id.bt_decline), params);
        }
        // Runs after whichever branch was taken, so the drawer closes even for menu items this
        // handler does not recognise.
        fragment.binding.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    DownloadEngine engine = (DownloadEngine) target;
                    DownloadInfo info = (DownloadInfo) value;
                    // A passing checksum sets status 200 and clears the message; a failing one
                    // sets 490 with the localized verify-error text. The info is saved in both
                    // cases.
                    if (engine.verifyChecksum(info)) {
                        info.statusCode = 200;
                        info.statusMsg = null;
                    } else {
                        info.statusCode = 490;
                        info.statusMsg = engine.appContext.getString(com.quabevia.R.string.error_verify_checksum);
                    }
                    engine.repo.updateInfo(info, false, false);
                    return;
                }
            case 1:
                {
                    Context context = (BrowserBookmarksActivity) target;
                    List list = (List) value;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "url");
                    // An empty list adds no text but still opens the chooser. One URL is sent as
                    // it is, and several are joined one per line, so [a, b] becomes a, then the
                    // line separator, then b.
                    if (!list.isEmpty()) {
                        if (list.size() == 1) {
                            intent.putExtra("android.intent.extra.TEXT", (String) list.get(0));
                        } else {
                            intent.putExtra("android.intent.extra.TEXT",
                                    TextUtils.join(System.getProperty("line.separator"), list));
                        }
                    }
                    context.startActivity(Intent.createChooser(intent,
                            context.getString(com.quabevia.R.string.share_via)));
                    return;
                }
            case 2:
                {
                    checksums.ChecksumViewModel viewModel = (checksums.ChecksumViewModel) target;
                    String checksum = (String) value;
                    checksums.ChecksumState state = viewModel.state;
                    // The checksum is stored and the change notified before the status moves to
                    // CALCULATED, so anything reacting to the status finds the value already set.
                    state.checksum = checksum;
                    state.notifyPropertyChanged(11);
                    viewModel.state.setStatus(checksums.ChecksumState.Status.CALCULATED);
                    return;
                }
            case 3:
                ((com.quabevia.ui.downloadmanager.ui.filemanager.FileManagerFragment) target)
                        .onFilesLoaded((List) value);
                return;
            // Error consumers for three view models; each passes the throwable to that model's
            // static onError.
            case 11:
                LoginViewModel.onError((LoginViewModel) target, (Throwable) value);
                return;
            case 12:
                PlayerViewModel.onError((PlayerViewModel) target, (Throwable) value);
                return;
            default:
                SerieDetailViewModel.onError((SerieDetailViewModel) target, (Throwable) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // Builds the display list in this order: two filters, a map, then a sort of the whole list.
        downloads.DownloadsFragment fragment = (downloads.DownloadsFragment) target;
        List list = (List) value;
        downloads.DownloadsViewModel viewModel = fragment.viewModel;
        // sorted holds back every item until the filtered stream ends, and toList wraps the result
        // in a Single. An empty input list yields an empty result list.
        return io.reactivex.Flowable.fromIterable(list)
                .filter(fragment.filter)
                .filter(new predicates.ViewModelPredicate(viewModel, 4))
                .map(mappers.ItemMapper.INSTANCE)
                .sorted(fragment.viewModel.sorting)
                .toList();
    }

    @Override
    public final AdsLoader getAdsLoader(MediaItem.AdsConfiguration configuration) {
        EasyPlexPlayerActivity activity = (EasyPlexPlayerActivity) target;
        // The IMA loader is configured only when the ad-type helper returns 0, an IMA tag is set
        // and IMA ads are enabled in settings.
        if (android.support.v4.media.c_2.b(activity.adType) == 0
                && activity.adsManager.getAdsSettings().getImaTag() != null
                && activity.settingsManager.getSettings().getImaAdsEnabled() != 0) {
            // The loader is built once and cached on the activity; later calls reuse it and only
            // rebind it to the current player.
            if (activity.imaAdsLoader == null) {
                activity.imaAdsLoader = new ImaAdsLoader.Builder(activity)
                        .setAdEventListener(new ImaAdEventListener(activity)).build();
            }
            activity.imaAdsLoader.setPlayer(activity.player);
        }
        // Returns the cached field. It is null if the conditions have never held, and it is a
        // loader built earlier if they held before but do not now.
        return activity.imaAdsLoader;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                {
                    // Both view-holder cases reach their enclosing adapter through outer.
                    EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) target).outer;
                    adapter.viewModel.load(adapter.item);
                    return;
                }
            case 7:
                {
                    DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) target).outer;
                    // Deletes the adapter's pending series through the DAO on the calling thread.
                    adapter.mediaRepository.seriesDao.delete(adapter.pendingSeries);
                    return;
                }
            default:
                {
                    EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) target;
                    // Hands the player's current media to its controller.
                    mainPlayer.playerController.setMedia(mainPlayer.currentMedia);
                    return;
                }
        }
    }

    /**
     * There is no argument slot, so target and kind are the only state.
     */
    public SingleArgCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Drops the activity's reference to the overlay once the overlay has been dismissed.
     */
    @Override
    public final void onOverlayDismissed() {
        ((MovieNotificationLaunchActivity) target).introductoryOverlay = null;
    }
}
