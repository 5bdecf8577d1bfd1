package com.quabevia.ui.player.cast.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;

/**
 * The cast settings screen, opened from the details screens' menu while a cast session is
 * connected: the cast state and the app's version.
 */
public class CastPreference extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int state = CastContext.getSharedInstance(this).getCastState();
        String version;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        text.setText("Cast: " + (state == CastState.CONNECTED ? "connected" : "not connected")
                + "\nVersion: " + (version == null ? "" : version));
        setContentView(text);
    }
}
