/*
 * Sets the player's aspect ratio and resize mode from an aspect mode. The constructor reads the
 * saved choice from the Preferences store and applies the matching mode right away.
 * applyAspectMode computes a ratio for the mode and hands it to the player, then passes the mode's
 * resize value to the player view when one exists.
 */
package app.player.aspect;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.quabevia.EasyPlexApp;
import com.quabevia.ui.player.views.EasyPlexPlayerView;

import app.player.PlayerInfo;
import pc.AspectMode;

public final class AspectRatioController {

    public final Context context;
    public final PlayerInfo player;
    public AspectMode aspectMode;

    public AspectRatioController(Context context, PlayerInfo player) {
        this.aspectMode = AspectMode.MODE_DEFAULT;
        this.context = context;
        this.player = player;
        // Apply the aspect ratio saved in the preferences.
        String value = EasyPlexApp.appContext.getSharedPreferences("Preferences", 0).getString("player_aspect_ratio", "default");
        // Labels are matched exactly, case included; any other text keeps index at -1, so no mode
        // is applied and the player is left as it was.
        int index = -1;
        switch (value) {
            case "full screen": {
                index = 0;
                break;
            }
            case "4:3": {
                index = 1;
                break;
            }
            case "16:9": {
                index = 2;
                break;
            }
            case "Zoom": {
                index = 3;
                break;
            }
            case "default": {
                index = 4;
                break;
            }
        }

        switch (index) {
            case 0: {
                this.applyAspectMode(AspectMode.MODE_FULL_SCREEN);
                return;
            }
            case 1: {
                this.applyAspectMode(AspectMode.MODE_4_3);
                return;
            }
            case 2: {
                this.applyAspectMode(AspectMode.MODE_16_9);
                return;
            }
            case 3: {
                this.applyAspectMode(AspectMode.MODE_ZOOMED);
                return;
            }
            case 4: {
                this.applyAspectMode(AspectMode.MODE_DEFAULT);
                return;
            }
            default:
        }
    }

    public final void applyAspectMode(AspectMode aspectMode) {
        switch (aspectMode) {
            case MODE_DEFAULT: {
                float ratio = this.player.videoAspectRatio;
                // A ratio of 0 or less, such as before the video size is known, leaves the ratio
                // unchanged, though the resize mode below is still set.
                if (ratio > 0.0F) {
                    this.player.setAspectRatio(ratio);
                }
                break;
            }
            case MODE_4_3: {
                // 4 divided by 3.
                this.player.setAspectRatio(1.3333334F);
                break;
            }
            case MODE_FULL_SCREEN: {
                PlayerInfo player2 = this.player;
                Display display = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                // Uses the full display size including system bars, so a 2400 by 1080 display
                // gives about 2.22.
                player2.setAspectRatio((float) size.x / (float) size.y);
                break;
            }
            default:
                // Covers 16:9, zoomed and any other mode: 16 divided by 9.
                this.player.setAspectRatio(1.7777778F);
                break;

        }

        PlayerInfo player3 = this.player;
        int resizeMode = aspectMode.getMode();
        EasyPlexPlayerView easyPlexPlayerView = player3.playerView;
        // Without a player view, only the ratio is set.
        if (easyPlexPlayerView != null) {
            easyPlexPlayerView.setResizeMode(resizeMode);
        }
    }

}
