package com.quabevia.ui.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Receives pushed notices and posts them as notifications. appSettings is set by
 * AppComponent.NotificationManagerInjector.
 */
public class NotificationManager extends Service {
    @Inject
    public AppContext appSettings;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that appSettings is set before any lifecycle
        // code reads it.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service.
        return null;
    }
}
