/*
 * Inflates the main layout after dependency injection, hands bottom-navigation selections to a
 * CallbackDispatcher, selects the home item on a first start, and lets callers swap the shown tab
 * through loadFragment, which puts each tab's fragment into the single fragment container.
 */
package com.quabevia.ui.base;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabevia.R;

import javax.inject.Inject;

import app.listeners2.CallbackDispatcher;
import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AuthManager;
import dagger.android.AndroidInjection;

/** The main screen: the bottom navigation and the tab it shows. */
public class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    @Inject public ApplicationInfo applicationInfoHolder;
    @Inject public ApplicationInfo applicationInfo;
    @Inject public Boolean debuggable;
    @Inject public AuthManager eventHandler;
    @Inject public AppStatus appStatus;
    @Inject public AppContext appSettings;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public SharedPreferences.Editor sharedPreferencesEditor;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    /** The catalogue store, for the downloads tab's open-download rows. */
    public app.factory.CompositeState compositeState;

    public BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the @Inject fields are already set when
        // restored fragments and other lifecycle code read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        // Every item selection goes to a CallbackDispatcher built with this activity and the
        // selector 0.
        navigation.setOnItemSelectedListener(new CallbackDispatcher(this, 0));
        // On recreation the fragment manager has already restored the shown tab, so home is
        // selected only on a first start.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    /** Shows {@code fragment} in place of the current tab. */
    public void loadFragment(Fragment fragment, String tag) {
        // replace removes whatever fragment the container holds and adds this one under tag;
        // commit runs later and throws if called after the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }
}
