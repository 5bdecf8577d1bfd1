package com.stripe.android.googlepaylauncher;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * The app's own mapper that R8 had moved under this name (not Stripe code), picked by kind. Kind 2
 * (the only one used, target the downloads list's presenter): turns the stored downloads into the
 * list's rows, in the order read.
 */
public final class b_2 implements Function<List<InfoAndPieces>, List<DownloadItem>> {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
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
}
