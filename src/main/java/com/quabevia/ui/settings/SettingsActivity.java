package com.quabevia.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import app.managers.AdConfig;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Settings screen (plans, subtitles, clearing lists and cache). The fields below are set by
 * AppComponent.SettingsActivityInjector; sharedPreferences and sharedPreferencesEditor are the
 * component-wide instances.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_FLAG = 0;
    public static final int INIT_MARKER = 0;
    public static final int SETTINGS_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AdConfig adConfig;

    @Inject
    public AppStatus appStatus;

    /** The injected preferences and their editor, under the names the settings dialogs read. */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /** The injected settings manager, under the name the plans dialog hands to its adapter. */
    public AppContext selectedPlan;
    /** The views of the settings screen. */
    public app.databinding.ActivitySettingsBinding binding;

    /** The settings screen's view model (plans dialog, profile, purchase state). */
    public com.quabevia.ui.viewmodels.SettingsViewModel settingsViewModel;
    public com.quabevia.ui.viewmodels.SettingsViewModel viewModel;

    /** The local data (history, my list) that the clear-history and clear-list settings empty. */
    @Inject
    public app.factory.CompositeState repository;

    /** Subscription cancel requests (PayPal / Stripe), over the injected repository's API. */
    public factory.PaymentRepository paymentRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        if (repositoryHolder != null) {
            paymentRepository = new factory.PaymentRepository(repositoryHolder.apiService);
        }
        preferences = sharedPreferences;
        editor = sharedPreferencesEditor;
        selectedPlan = appSettings;
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, com.quabevia.R.layout.activity_settings);
        binding.defaultLangText.setText(String.format(getString(com.quabevia.R.string.current_default_lang2),
                preferences.getString("subs_default_lang", "English")));
        settingsViewModel = viewModel = new ViewModelProvider(this, viewModelFactory).get(com.quabevia.ui.viewmodels.SettingsViewModel.class);

        // Subtitles: each list of languages the server sends opens the choice of the default one.
        settingsViewModel.listLiveData.observe(this, new app.actions.ObserverDispatcher(this, 9));
        binding.defaultLangText.setOnClickListener(v -> settingsViewModel.loadLanguages());
        findViewById(com.quabevia.R.id.subs_background).setOnClickListener(new app.ui.home.MenuClickListener2(this, 2));
        // Wi-Fi only: the details and trailer screens read "wifi_check" before they play.
        android.widget.CompoundButton wifiOnly = findViewById(com.quabevia.R.id.wifi_switch);
        wifiOnly.setChecked(preferences.getBoolean("wifi_check", false));
        wifiOnly.setOnCheckedChangeListener((button, checked) -> editor.putBoolean("wifi_check", checked).apply());
        // Clearing asks first; the dialog's confirm button does the clearing.
        findViewById(com.quabevia.R.id.clear_mylist).setOnClickListener(v -> {
            android.app.Dialog dialog = confirmDialog(com.quabevia.R.layout.clear_mylist);
            dialog.findViewById(com.quabevia.R.id.bt_getcode).setOnClickListener(new app.listeners2.ClickHandler(this, dialog, 14));
        });
        findViewById(com.quabevia.R.id.clear_history).setOnClickListener(v -> {
            android.app.Dialog dialog = confirmDialog(com.quabevia.R.layout.dialog_clear_history);
            // Any kind past the listener's last case is its clear-history branch.
            dialog.findViewById(com.quabevia.R.id.bt_getcode).setOnClickListener(new app.listeners2.DetailsClickListener(this, dialog, 10));
        });
        findViewById(com.quabevia.R.id.clear_cache).setOnClickListener(v -> {
            android.app.Dialog dialog = confirmDialog(com.quabevia.R.layout.dialog_clear_cache);
            dialog.findViewById(com.quabevia.R.id.bt_getcode).setOnClickListener(new app.listeners2.SwitchActionListener(this, dialog, 11));
        });
    }

    /** Shows a confirmation dialog of the layout; its close button dismisses it. */
    private android.app.Dialog confirmDialog(int layout) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.findViewById(com.quabevia.R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /** Deletes the app's cache directory (the "clear cache" setting). */
    public static void clearCache(SettingsActivity activity) {
        deleteDir(activity.getCacheDir());
    }

    private static boolean deleteDir(java.io.File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new java.io.File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * The plans and subscription rows, wired once the screen is built: the plans dialog, and for a
     * subscribed user the cancel row and the check that the subscription is still paid.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        findViewById(com.quabevia.R.id.settings_plans).setOnClickListener(new app.genres.DispatchingClickListener(this, 4));
        settingsViewModel.profileLiveData.observe(this, profile -> {
            boolean subscribed = profile.getSubscriptionStatus() != null && profile.getSubscriptionStatus() == 1;
            android.view.View cancel = findViewById(com.quabevia.R.id.settings_cancel_subscription);
            cancel.setVisibility(subscribed ? android.view.View.VISIBLE : android.view.View.GONE);
            cancel.setOnClickListener(new app.actions.ActionClickListener(this, profile, 12));
            if (subscribed) {
                paymentRepository.paidStatus().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new app.listeners2.LiveDataDispatcher(this, 10)::onChanged,
                                t -> android.util.Log.e("SettingsActivity", "In onError()" + t.getMessage()));
            }
        });
        settingsViewModel.loadAll();
    }
}
