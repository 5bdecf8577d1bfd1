package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.ArrayList;
import java.util.UUID;


/**
 * Keeps downloads within the network and battery settings: a download starts only when allows()
 * says so (DownloadTask). A settings change (kind 0 of CallbackDispatcher) reloads the matching
 * settings, queues a RescheduleAllWorker run (which starts the download service, resuming what
 * the settings allow) and calls refresh(), which pauses the running downloads that the current
 * network or battery no longer allows. The app makes one at its start (EasyPlexApp).
 */
public final class DownloadScheduler {
    /** Below this battery percentage, with battery control on, downloads pause unless charging. */
    public static final int LOW_BATTERY_PERCENT = 15;

    public static DownloadScheduler instance;

    public final Context context;
    public final SharedPreferences preferences;
    public boolean unmeteredOnly;
    public boolean roaming;
    public boolean onlyWhenCharging;
    public boolean batteryControl;
    /** Hands each changed setting's key to CallbackDispatcher kind 0 (kept here: the preferences hold it weakly). */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    public DownloadScheduler(Context context) {
        this.context = context;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        onNetworkSettingsChanged();
        onBatterySettingsChanged();
        CallbackDispatcher onPrefChanged = new CallbackDispatcher(this, 0);
        prefListener = (prefs, key) -> {
            if (key != null) {
                onPrefChanged.accept(key);
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(prefListener);
    }

    public static synchronized DownloadScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadScheduler(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    public final void onNetworkSettingsChanged() {
        this.unmeteredOnly = preferences.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
        this.roaming = preferences.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
    }

    public final void onBatterySettingsChanged() {
        this.onlyWhenCharging = preferences.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false);
        this.batteryControl = preferences.getBoolean(context.getString(R.string.pref_key_battery_control), false)
                || preferences.getBoolean(context.getString(R.string.pref_key_custom_battery_control), false);
    }

    /** Pauses every running download when the current network or battery breaks a setting. */
    public final void refresh() {
        if (downloadsAllowed()) {
            return;
        }
        DownloadEngine engine = DownloadEngine.getInstance(context);
        for (UUID id : new ArrayList<>(engine.tasks.keySet())) {
            engine.pauseDownload(id);
        }
    }

    /** Whether this download may run now: the settings, and its own unmetered-only choice. */
    public final boolean allows(DownloadInfo info) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return downloadsAllowed() && !(info.unmeteredConnectionsOnly && connectivity != null && connectivity.isActiveNetworkMetered());
    }

    public final boolean downloadsAllowed() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            if (unmeteredOnly && connectivity.isActiveNetworkMetered()) {
                return false;
            }
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (!roaming && network != null && network.isRoaming()) {
                return false;
            }
        }
        if (onlyWhenCharging || batteryControl) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                boolean charging = plugged != 0;
                if (onlyWhenCharging && !charging) {
                    return false;
                }
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (batteryControl && !charging && level >= 0 && scale > 0 && level * 100 / scale <= LOW_BATTERY_PERCENT) {
                    return false;
                }
            }
        }
        return true;
    }
}
