// Stand-in for android-youtube-player (not served): the player's overflow menu.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu;

public interface YouTubePlayerMenu {
    void dismiss();
}
