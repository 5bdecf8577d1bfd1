package app.listeners2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.model.DebugConfigManager;

import java.util.Map;

import downloads.DownloadsConfig;
import io.reactivex.functions.Predicate;

/**
 * Shared stateless callbacks, one instance per kind. Kind 1 has no instance, and kinds 5 to 8
 * behave alike in every method.
 */
public final class SharedCallbacks implements OnVideoEnded, Predicate, Bundleable.Creator, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, SDKInterceptor {
    public static final SharedCallbacks INSTALLER_NAME = new SharedCallbacks(0);
    public static final SharedCallbacks SELECTION_OVERRIDE = new SharedCallbacks(2);
    public static final SharedCallbacks MEDIA_ITEM_CREATOR = new SharedCallbacks(3);
    public static final SharedCallbacks RATING_CREATOR = new SharedCallbacks(4);
    public static final SharedCallbacks GENERIC_CREATOR_G = new SharedCallbacks(5);
    public static final SharedCallbacks GENERIC_CREATOR_H = new SharedCallbacks(6);
    public static final SharedCallbacks GENERIC_CREATOR_I = new SharedCallbacks(7);
    public static final SharedCallbacks GENERIC_CREATOR_J = new SharedCallbacks(8);
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        // This overload ignores kind and is the same for every instance.
        return com.google.android.exoplayer2.extractor.b_2.b();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only kinds 3 and 4 have their own creator. All other kinds, including SELECTION_OVERRIDE
        // and the GENERIC_CREATOR_* instances, build a SelectionOverride.
        switch (this.kind) {
            case 3:
                return MediaItem.a(bundle);
            case 4:
                return Rating.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A missing installer, such as a sideloaded build, yields an empty string instead of null.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final void intercept(Progression progression, SDKInterceptFinishListener sdkInterceptFinishListener) {
        DebugConfigManager.c(progression, sdkInterceptFinishListener);
    }

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        int flags = DownloadsConfig.DEFAULT_FLAGS;
        // Passes the flag through unchanged. A null Boolean throws NullPointerException on
        // unboxing.
        return bool.booleanValue();
    }

    @Override
    public final void videoEnded() {
        int ownerId = AnimeDetailsHelper.DetailsHolder.OWNER_ID;
    }
}
