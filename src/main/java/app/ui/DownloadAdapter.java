/*
 * Lists the download links of one media item and starts a download of the one the user picks. The
 * owner fills the public fields (items, media, context and others) before rows are bound or
 * tapped. Each row gets a ClickActionListener, and a holder's showDownloadOptions opens a bottom
 * sheet with three ways to download a link. startDownload fills AddInitParams and shows the
 * add-download dialog unless it is already open. It then builds a Download record on the adapter
 * and runs a BackgroundAction on the io scheduler, tracked in disposables.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DownloadItemBinding;
import app.factory.CompositeState;
import app.listeners2.ClickActionListener;
import app.listeners2.DismissClickListener;
import app.listeners3.OptionClickListener;
import app.ui.browser.BrowserSettingsFragment;
import app.ui.listeners.SwitchClickListener;
import app.ui.listeners2.DownloadChoiceClickListener;

import com.quabevia.R;
import com.quabevia.data.local.entity.Download;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.downloadmanager.ui.adddownload.AddInitParams;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.settings.SettingsRepository;
import app.media.MediaItem2;
import preferences.BackgroundAction;
import app.storage.SettingsRepositoryImpl;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AppContext;
import cast.CastSessionHolder;

import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Collects the background download work started by startDownload.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Links shown as rows; null gives an empty list.
     */
    public List<MediaItem2> items;
    /**
     * Replaced by a new record on each startDownload call.
     */
    public Download download;
    public CompositeState linkLoader;
    // The store a finished download's catalogue entry is looked up in (download rows, SwitchClickListener kind 1).
    public CompositeState downloadState;
    public Context context;
    public Media media;
    public AppContext config;
    // The settings, as the download option listener reads them (written with config).
    public AppContext settingsManager;
    public CastSessionHolder playerLauncher;
    /**
     * Overwritten by startDownload with the name of the media's last genre, then saved as the
     * record's genre.
     */
    public String quality;
    /**
     * The add-download fragment, either found by its tag or newly created.
     */
    public BrowserSettingsFragment addDownloadDialog;

    /** Receives a download row's menu choice (SwitchMenuListener, default kind). */
    public interface ClickListener {
        void onItemMenuClicked(int menuId, com.quabevia.ui.downloadmanager.ui.main.DownloadItem item);
    }

    /** A download row as the open-download click listener (SwitchClickListener kind 1) names it; outer is the list. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public final DownloadAdapter outer = DownloadAdapter.this;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A row of the link list; it reaches the shared adapter fields through the enclosing adapter.
     */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAGS = 0;
        public final DownloadAdapter outer = DownloadAdapter.this;
        // The same adapter, as the long-click listener names it.
        public final DownloadAdapter adapter = DownloadAdapter.this;
        // And as the download option listener names it.
        public static final int ITEM_TYPE = 0;
        public final DownloadItemBinding binding;

        public DownloadViewHolder(@NonNull DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static, so it reaches the adapter through the holder; each option row's listener gets
         * that holder, the link and the dialog, and the in-app option also gets the MediaItem2.
         */
        public static void showDownloadOptions(DownloadViewHolder holder, MediaItem2 item2, String finalLink) {

            // The dialog uses the adapter's context, which must be set before a row is tapped.
            final Dialog dialog = new Dialog(holder.getAdapter().context);
            // Bottom dialog filling the whole window
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_download_options, false));
            // The window's attributes are copied in before the bottom gravity and full size are
            // set, so those overrides stay.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout withADM = dialog.findViewById(R.id.withAdm);
            LinearLayout withApp = dialog.findViewById(R.id.withApp);
            LinearLayout with1DM = dialog.findViewById(R.id.with1DM);
            withADM.setOnClickListener(new SwitchClickListener(holder, finalLink, dialog, 3));
            with1DM.setOnClickListener(new OptionClickListener(holder, finalLink, dialog, 1));
            withApp.setOnClickListener(new DownloadChoiceClickListener(holder, item2, finalLink, dialog, 5));
            // The attributes are applied after show(), so they take effect on the displayed
            // window.
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        /**
         * Requires media and context to be set on the adapter, and the context must be a
         * FragmentActivity.
         */
        public final void startDownload(MediaItem2 item2, String link) {
            // Each pass overwrites quality, so the last genre wins; for example, genres [Action,
            // Drama] give "Drama", and no genres leave the previous value.
            for (Genre genre : getAdapter().media.getGenres()) {
                getAdapter().quality = genre.getName();
            }

            FragmentManager fragmentManager = ((FragmentActivity) getAdapter().context).getSupportFragmentManager();
            // Only when no fragment with this tag exists are new params built and the dialog
            // shown, so a second tap while it is open does not stack another one.
            getAdapter().addDownloadDialog = (BrowserSettingsFragment) fragmentManager.findFragmentByTag("add_download_dialog");
            if ((getAdapter().addDownloadDialog == null)) {
                AddInitParams aParams = null;
                // Params passed in the activity intent under "init_params" take precedence; each
                // field below is filled only while it is still null.
                Intent activityIntent = ((FragmentActivity) getAdapter().context).getIntent();
                if (activityIntent != null)
                    aParams = activityIntent.getParcelableExtra("init_params");

                if (aParams == null)
                    aParams = new AddInitParams();

                SettingsRepository settings = SettingsRepository.getInstance(getAdapter().context);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getAdapter().context);

                // The link argument becomes the download url.
                if (aParams.url == null)
                    aParams.url = link;

                // A header or user agent is copied only when the item has a non-empty one and the
                // params have none.
                if (item2.getHeader() != null && !item2.getHeader().isEmpty() && aParams.header == null)
                    aParams.header = item2.getHeader();

                if (item2.getUserAgent() != null && !item2.getUserAgent().isEmpty() && aParams.userAgent == null)
                    aParams.userAgent = item2.getUserAgent();

                if (aParams.type == null)
                    aParams.type = "0";
                if (aParams.mediaId == null)
                    aParams.mediaId = getAdapter().media.getId();

                // Strips every character other than ASCII letters, digits, underscore and hyphen;
                // for example, "Spider-Man: Home" becomes "Spider-ManHome".
                if (aParams.fileName == null)
                    aParams.fileName = getAdapter().media.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");
                if (aParams.mediaName == null)
                    aParams.mediaName = getAdapter().media.getTitle();
                if (aParams.mediaBackdrop == null)
                    aParams.mediaBackdrop = getAdapter().media.getBackdropPath();

                if (aParams.dirPath == null) {
                    // Assumes the repository instance is a SettingsRepositoryImpl; any other type
                    // throws ClassCastException.
                    aParams.dirPath = Uri.parse(((SettingsRepositoryImpl) settings).getSaveDirPath());

                }

                // Preference defaults when unset: retry true, replace file false, unmetered only
                // false, one piece.
                if (aParams.retry == null)
                    aParams.retry = pref.getBoolean(getAdapter().context.getString(R.string.add_download_retry_flag), true);
                if (aParams.replaceFile == null)
                    aParams.replaceFile = pref.getBoolean(getAdapter().context.getString(R.string.add_download_replace_file_flag), false);
                if (aParams.unmeteredConnectionsOnly == null)
                    aParams.unmeteredConnectionsOnly = pref.getBoolean(getAdapter().context.getString(R.string.add_download_unmetered_only_flag), false);
                if (aParams.numPieces == null)
                    aParams.numPieces = pref.getInt(getAdapter().context.getString(R.string.add_download_num_pieces), 1);

                getAdapter().addDownloadDialog = BrowserSettingsFragment.newInstance(aParams);
                getAdapter().addDownloadDialog.show(fragmentManager, "add_download_dialog");
            }
            // Built even when the add-download dialog was already open; the media id fills both id
            // arguments.
            getAdapter().download = new Download(getAdapter().media.getId(), getAdapter().media.getId(), getAdapter().media.getBackdropPath(), getAdapter().media.getTitle(), "");
            getAdapter().download.type = "0";
            getAdapter().download.setOverview(getAdapter().media.getOverview());
            getAdapter().download.setReleaseDate(getAdapter().media.getReleaseDate());
            getAdapter().download.setVoteAverage(getAdapter().media.getVoteAverage());
            getAdapter().download.hls = getAdapter().media.getHls();
            // The record takes the item's own link, while the dialog params were given the link
            // argument.
            getAdapter().download.setLink(item2.getLink());
            // Holds the last genre name picked up above.
            getAdapter().download.genre = getAdapter().quality;
            getAdapter().download.setVoteCount(getAdapter().media.getVoteCount());

            // Runs on Schedulers.io() and is registered in the adapter's disposables.
            getAdapter().disposables.add(Completable.fromAction(new BackgroundAction(this, 6)).subscribeOn(Schedulers.io()).subscribe());


        }

        private DownloadAdapter getAdapter() {
            return DownloadAdapter.this;
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, so binding is never called until items is set.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {

        MediaItem2 item2 = items.get(position);

        holder.binding.title.setText(item2.getLabel());
        // The row's click listener receives this holder and the bound item.
        holder.binding.rootLayout.setOnClickListener(new ClickActionListener(holder, item2, 7));


    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Not attached to parent here; RecyclerView attaches the row view itself.
        DownloadItemBinding binding = DownloadItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        return new DownloadViewHolder(binding);
    }
}
