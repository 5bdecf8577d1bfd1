package playback;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners3.StreamChoiceListener2;

/**
 * The player's playback-speed picker: offers the speeds, and the choice (StreamChoiceListener2,
 * mode 1) sets it on the player and shows it in the player's speed label.
 */
public final class PlaybackHost {
    public final EasyPlexPlayerActivity owner;
    public final ExoPlayer protectedPlayer;

    public PlaybackHost(EasyPlexPlayerActivity owner) {
        this.owner = owner;
        this.protectedPlayer = owner.player;
    }

    public void showSpeeds() {
        ArrayList<Float> speeds = new ArrayList<>(Arrays.asList(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f));
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("0.25x", "0.5x", "0.75x", "Normal", "1.25x", "1.5x", "2x"));
        new AlertDialog.Builder(owner, R.style.MyAlertDialogTheme)
                .setTitle("Speed")
                .setItems(labels.toArray(new CharSequence[0]), new StreamChoiceListener2(this, speeds, labels, 1))
                .show();
    }
}
