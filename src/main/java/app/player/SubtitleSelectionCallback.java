/*
 * Receives a subtitle list from an RxJava source and turns it into a pick dialog on the player.
 * onNext filters the entries, shows their names in an AlertDialog and passes the filtered list to
 * the click listener. onError shows a short toast with the substitles_empty string instead.
 */
package app.player;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.subtitles.SubtitleEntry;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleSelectionCallback implements Observer {
    public final EasyPlexMainPlayer player;

    @Override
    public void onComplete() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onError(@NotNull Throwable e) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.player, R.string.substitles_empty, 0).show();
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    public SubtitleSelectionCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public void onNext(Object o) {
        // The item must be a List of SubtitleEntry, or the casts below throw.
        List list = (List) o;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            SubtitleEntry subtitleModel = (SubtitleEntry) list.get(i);
            // An entry is kept only when it has a url, a type exactly equal to srt, a status
            // exactly equal to 1 and a non-null id; for example, a vtt entry or one with status 0
            // is dropped.
            if (!(subtitleModel.getUrl() == null || subtitleModel.getType() == null || subtitleModel.getType().isEmpty() || !subtitleModel.getType().equals("srt") || subtitleModel.getStatus() == null || !subtitleModel.getStatus().equals("1") || subtitleModel.getId() == null)) {
                arrayList.add(new SubtitleEntry(subtitleModel.getFileName(), subtitleModel.getLanguage(), subtitleModel.getName(), subtitleModel.getUrl()));
                arrayList.add(subtitleModel);
            }
        }
        // Names are copied in list order, so dialog row n corresponds to arrayList entry n.
        String[] strArr = new String[arrayList.size()];
        for (int entryIndex = 0; entryIndex < arrayList.size(); entryIndex++) {
            strArr[entryIndex] = ((SubtitleEntry) arrayList.get(entryIndex)).getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        // The listener receives the filtered arrayList, not the raw input, so the clicked position
        // lines up with the row that was tapped.
        builder.setItems(strArr, new EasyPlexClickListener2(this, arrayList, 0));
        builder.show();
    }
}
