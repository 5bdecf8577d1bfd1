package com.stripe.android.googlepaylauncher;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's own mapper and request error handlers, picked by kind. Kind 2 (target the downloads
 * list's presenter): turns the stored downloads into the list's rows, in the order read. As an
 * error handler, kind 7 hands the error to LoginViewModel.handleError, kind 10 to
 * SerieDetailViewModel.onError and kind 11 to StreamingDetailViewModel.onError.
 */
public final class DownloadRowsHandlers implements Function<List<InfoAndPieces>, List<DownloadItem>>, Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public DownloadRowsHandlers(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public List<DownloadItem> apply(List<InfoAndPieces> downloads) {
        List<DownloadItem> items = new ArrayList<>(downloads.size());
        for (InfoAndPieces download : downloads) {
            items.add(new DownloadItem(download));
        }
        return items;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 7:
                LoginViewModel.handleError((LoginViewModel) target, error);
                return;
            case 10:
                SerieDetailViewModel.onError((SerieDetailViewModel) target, error);
                return;
            default:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) target, error);
        }
    }
}
