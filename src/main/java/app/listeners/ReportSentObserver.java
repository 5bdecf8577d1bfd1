/*
 * Completes the report flow: when the report request emits a value, it closes the report dialog
 * and shows a short "report sent" toast using the context of the holder's outer object. Errors and
 * completion are ignored, so the dialog stays open if the request fails.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.model.report.Report;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ReportSentObserver implements Observer {
    
    public final DownloadTask.CastMenuOwner holder;
    public final Dialog dialog;
    
    public ReportSentObserver(DownloadTask.CastMenuOwner holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
    
    @SuppressLint("ClickableViewAccessibility") @Override public final void onError(@NotNull Throwable error) {}
    
    @Override public final void onSubscribe(@NotNull Disposable d) {}
    
    @Override
    public final void onNext(@NotNull Object it) {
        // The value must be a Report; any other type throws here, before the dialog is dismissed.
        Report message = (Report) it;
        dialog.dismiss();
        Toast.makeText(holder.outer.context,
                holder.outer.context.getString(R.string.report_sent),
                Toast.LENGTH_SHORT).show();
    }
    
    @Override public final void onComplete() {}
}
