/*
 * Reacts to a report submission stream: each emitted item dismisses the dialog and shows the
 * report sent string as a short toast through the owner's context. Completion, errors and
 * subscription are ignored, so on failure the dialog stays open and no message appears.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.quabevia.R;
import com.quabevia.data.model.report.Report;

import org.jetbrains.annotations.NotNull;

public final class ReportObserver implements Observer {
    public final AnimeDetailsHelper.DetailsHolder owner;
    public final Dialog dialog;

    public ReportObserver(AnimeDetailsHelper.DetailsHolder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onNext(@NotNull Object t) {
        // An item that is not a Report throws ClassCastException here, before the dialog is
        // dismissed.
        Report report = (Report) t;
        dialog.dismiss();
        Context context = owner.outer.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
