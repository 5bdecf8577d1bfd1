/*
 * Takes a fetched list of subtitle entries and keeps the usable SRT ones. It shows them by name in
 * a cancelable dialog and hands the kept list to the dialog's click listener. A failed request is
 * logged and reported with a short toast.
 */
package app.player;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.subtitles.SubtitleEntry;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleChooserObserver implements Observer {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onComplete() {
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onError(@NotNull Throwable error) {
        Log.e("SubtitleChooserObserver", "Subtitle list request failed", error);
        // The player activity serves as the toast's Context.
        Toast.makeText(this.player, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object item) {
        List subtitles = (List) item;
        ArrayList stringArrayList = new ArrayList<>();
        for (SubtitleEntry element : (List<SubtitleEntry>) subtitles) {
            // An entry is kept only if it is not already in the list, has a non-null source and
            // id, has the type exactly "srt" and has status "1". For example, a "vtt" entry or one
            // with status "0" is dropped. Duplicates are detected through SubtitleEntry's equals.
            if (!stringArrayList.contains(element) && element.getSource() != null && element.getType() != null && !element.getType().isEmpty() && Objects.equals(element.getType(), "srt") && element.getStatus() != null && element.getStatus().equals("1") && element.getId() != null) {
                String name = element.getName();
                String path = element.getPath();
                String source = element.getSource();
                String url = element.getNewUrl();
                SubtitleEntry info = new SubtitleEntry(url, path, name, source);
                // Each accepted entry is listed once, as the subtitle API gave it.
                stringArrayList.add(element);
            }
        }
        // Names are copied in list order, so dialog position i refers to entry i of the list
        // passed to the click listener.
        String[] charSequenceArray = new String[stringArrayList.size()];
        for (int i = 0; i < stringArrayList.size(); i++) {
            charSequenceArray[i] = ((SubtitleEntry) stringArrayList.get(i)).getName();
        }
        // An empty kept list still shows the dialog, with its title and no items.
        AlertDialog.Builder subtitlesAd = new AlertDialog.Builder(this.player, R.style.MyAlertDialogTheme);
        subtitlesAd.setTitle(R.string.select_subs);
        subtitlesAd.setCancelable(true);
        // The listener receives this observer, the kept list and kind 1.
        subtitlesAd.setItems(charSequenceArray, new PlayerDialogClickListener(this, stringArrayList, 1));
        subtitlesAd.show();
    }

    public SubtitleChooserObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }
}
