package com.quabevia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quabevia.di.Injectable;
import com.quabevia.ui.downloadmanager.ui.errorreport.ErrorReportActivity;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.DialogConfigurationBuilder;
import org.acra.data.StringFormat;

import androidx.work.Configuration;

import app.callbacks.DownloadScheduler;
import app.injection.AppComponent;
import app.module.AppModule;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the app's object graph and hands its injector to the activities, services and
 * {@link Injectable} fragments that ask for it.
 */
public class EasyPlexApp extends Application implements HasAndroidInjector, Configuration.Provider {

    public static Context appContext;

    private AppComponent component;

    /**
     * Crashes are reported through ACRA, which asks the user first on ErrorReportActivity. ACRA
     * chains to the platform's crash handler, which a device always has; where there is none
     * (a plain JVM), crashes stay unreported.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            return;
        }
        CoreConfigurationBuilder crashReports = new CoreConfigurationBuilder(this).withReportFormat(StringFormat.JSON);
        crashReports.getPluginConfigurationBuilder(DialogConfigurationBuilder.class)
                .withReportDialogClass(ErrorReportActivity.class)
                .withEnabled(true);
        ACRA.init(this, crashReports);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        component = new AppComponent(new AppModule(), this);
        registerActivityLifecycleCallbacks(new FragmentInjection());
        // Keeps the downloads within the network and battery settings, and follows their changes.
        DownloadScheduler.instance = new DownloadScheduler(this);
    }

    /** WorkManager starts on first use with this (RescheduleAllWorker after a settings change). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.androidInjector();
    }

    /** Injects each Injectable fragment of an activity before it is attached. */
    private final class FragmentInjection extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            if (f instanceof Injectable) {
                androidInjector().inject(f);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
