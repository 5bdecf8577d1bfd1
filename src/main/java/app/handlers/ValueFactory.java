package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.model.DebugConfigManager;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import logging.Logger;
import notices.FailureListener;

/**
 * Shared instances, one for each kind from 0 to 10. Only apply and fromBundle read kind; every
 * other method behaves the same on all instances.
 */
public final class ValueFactory implements Consumer, Function, FailureListener, Bundleable.Creator, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, SDKInterceptor {
    public static final ValueFactory ZERO_FACTORY;
    public static final ValueFactory ONE_FACTORY;
    public static final ValueFactory TWO_FACTORY;
    public static final ValueFactory THREE_FACTORY;
    public static final ValueFactory FOUR_FACTORY;
    public static final ValueFactory FIVE_FACTORY;
    public static final ValueFactory SIX_FACTORY;
    public static final ValueFactory SEVEN_FACTORY;
    public static final ValueFactory EIGHT_FACTORY;
    public static final ValueFactory NINE_FACTORY;
    public static final ValueFactory TEN_FACTORY;
    public final int kind;

    /**
     * Logs the full stack trace of any throwable, whatever the kind.
     */
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        String stackTraceString = Log.getStackTraceString(th);
        Logger.tree.log(stackTraceString, new Object[0]);
    }

    /**
     * Kind 1 returns the bookmark item as it is. Every other kind wraps an InfoAndPieces in a new
     * DownloadItem, so other input types fail at the cast.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                BrowserBookmarkItem browserBookmarkItem = (BrowserBookmarkItem) obj;
                return browserBookmarkItem;
            default:
                return new DownloadItem((InfoAndPieces) obj);
        }
    }

    public final void onFailure() {
        Logger.tree.log("Failed to toast", new Object[0]);
    }

    public final Extractor[] createExtractors() {
        return FragmentedMp4Extractor.a();
    }

    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    /**
     * kind picks which class builds the object from the bundle. Kinds 4, 5 and 6 map to the first
     * three, and every other kind falls to AdPlaybackState.
     */
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 4:
                return ExoPlaybackException.a(bundle);
            case 5:
                return Format.a(bundle);
            case 6:
                return Player.Commands.a(bundle);
            default:
                return AdPlaybackState.a(bundle);
        }
    }

    public final void intercept(Progression progression, SDKInterceptFinishListener sDKInterceptFinishListener) {
        DebugConfigManager.d(progression, sDKInterceptFinishListener);
    }

    static {
        // All eleven instances are built once when the class loads. The constructor keeps no other
        // state, so a new instance with the same kind behaves the same.
        ZERO_FACTORY = new ValueFactory(0);
        ONE_FACTORY = new ValueFactory(1);
        TWO_FACTORY = new ValueFactory(2);
        THREE_FACTORY = new ValueFactory(3);
        FOUR_FACTORY = new ValueFactory(4);
        FIVE_FACTORY = new ValueFactory(5);
        SIX_FACTORY = new ValueFactory(6);
        SEVEN_FACTORY = new ValueFactory(7);
        EIGHT_FACTORY = new ValueFactory(8);
        NINE_FACTORY = new ValueFactory(9);
        TEN_FACTORY = new ValueFactory(10);
    }

    public ValueFactory(int i) {
        this.kind = i;
    }
}
