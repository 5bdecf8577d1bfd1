package com.quabevia.ui.downloadmanager.ui.browser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.BrowserSettingsFragment;

/**
 * Hosts the browser's settings; the browser rebuilds itself when this closes.
 */
public class BrowserSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BrowserSettingsFragment())
                    .commit();
        }
    }
}
