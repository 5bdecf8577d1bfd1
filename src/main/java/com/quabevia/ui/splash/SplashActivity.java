/*
 * Launcher screen: once injected, it gets its settings view model, asks it to load the app
 * settings, and when a settings result arrives stores it in the injected settings holder, opens
 * BaseActivity and finishes itself. Alongside, it fetches the ads response on an IO thread and
 * passes it on the main thread through a LiveData to an ActivityObserver.
 */
package com.quabevia.ui.splash;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.viewmodels.SettingsViewModel;

import javax.inject.Inject;

import admodel.AdResponse;
import android.util.Log;
import app.databinding.SplashScreenBinding;
import app.listeners2.ActivityObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.managers.AdConfig;
import settings.AppContext;
import dagger.android.AndroidInjection;
import prefs.PrefsWrapper;

/** The launcher: loads the app settings from the backend, then opens the main screen. */
public class SplashActivity extends AppCompatActivity {

    @Inject public AppContext appSettings;
    @Inject public AdConfig adConfig;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public ApplicationInfo applicationInfoHolder;
    @Inject public Boolean debuggable;

    public PrefsWrapper prefs;
    public SplashScreenBinding binding;
    public SettingsViewModel settingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected fields must be set before super.onCreate, because lifecycle code may read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        prefs = new PrefsWrapper(getSharedPreferences("Preferences", MODE_PRIVATE));
        binding = DataBindingUtil.setContentView(this, R.layout.splash_screen);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // The observer is tied to this activity's lifecycle; finish() after startActivity drops
        // the splash from the back stack, so Back on the main screen does not return here.
        settingsViewModel.resultLiveData.observe(this, settings -> {
            appSettings.saveSettings(settings);
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        });
        // Starts the settings request whose result reaches the observer above.
        settingsViewModel.loadAll();
        // The video ad goes to the preferences (ActivityObserver kind 3), where the player reads
        // its IMA pre-roll tag.
        MutableLiveData<AdResponse> adResponse = new MutableLiveData<>();
        adResponse.observe(this, new ActivityObserver(this, 3));
        // observeOn the main thread is required because LiveData.setValue may only run there; on
        // error the failure is only logged, no ad value is set, and navigation still depends only
        // on the settings result.
        settingsViewModel.repository.source.getAds().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(adResponse::setValue, error -> Log.d("SplashActivity", "No video ad: " + error.getMessage()));
    }
}
