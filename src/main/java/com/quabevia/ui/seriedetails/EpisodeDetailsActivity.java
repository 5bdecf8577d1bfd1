package com.quabevia.ui.seriedetails;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabevia.data.local.entity.History;

import dagger.android.AndroidInjection;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Single-episode screen for a latest-episodes item. The injected fields are set by
 * AppComponent.EpisodeDetailsActivityInjector; it gets no view-model factory.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_TOKEN = 0;
    public static final int detailsState = 0;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public CompositeState compositeState;

    public History history;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
