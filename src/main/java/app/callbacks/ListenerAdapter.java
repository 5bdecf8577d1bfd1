package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import com.appnext.core.callbacks.OnVideoEnded;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.model.DebugConfigManager;

import java.util.Map;

import t5.Event;

import app.ui.home.SeriesFragment;
import app.listeners3.EpisodeListAdapter;
import io.reactivex.functions.Predicate;
import nr.Logger;
import io.reactivex.functions.Consumer;

/**
 * These are stateless callbacks shared through the FACTORY_ constants. Only fromBundle looks at
 * `kind`. Every other method behaves the same on every instance.
 */
public final class ListenerAdapter implements Predicate,
        Consumer,
        EditTextPreference.OnBindEditTextListener,
        OnCompleteListener,
        jl.ToastListener,
        OnVideoEnded,
        t5.EventDispatcher.Listener,
        Bundleable.Creator,
        ExtractorsFactory,
        CacheKeyFactory,
        LibraryVersionComponent.VersionExtractor,
        SDKInterceptor {

    public static final ListenerAdapter FACTORY_0 = new ListenerAdapter(0);
    public static final ListenerAdapter FACTORY_10 = new ListenerAdapter(10);
    public static final ListenerAdapter FACTORY_11 = new ListenerAdapter(11);
    public static final ListenerAdapter FACTORY_12 = new ListenerAdapter(12);
    public static final ListenerAdapter FACTORY_13 = new ListenerAdapter(13);
    public static final ListenerAdapter FACTORY_14 = new ListenerAdapter(14);
    public static final ListenerAdapter FACTORY_15 = new ListenerAdapter(15);
    public static final ListenerAdapter FACTORY_16 = new ListenerAdapter(16);
    public static final ListenerAdapter FACTORY_2 = new ListenerAdapter(2);
    public static final ListenerAdapter FACTORY_3 = new ListenerAdapter(3);
    public static final ListenerAdapter FACTORY_4 = new ListenerAdapter(4);
    public static final ListenerAdapter FACTORY_5 = new ListenerAdapter(5);
    public static final ListenerAdapter FACTORY_6 = new ListenerAdapter(6);
    public static final ListenerAdapter FACTORY_7 = new ListenerAdapter(7);
    public static final ListenerAdapter FACTORY_8 = new ListenerAdapter(8);
    public static final ListenerAdapter FACTORY_9 = new ListenerAdapter(9);
    // Selects which Bundleable creator fromBundle delegates to.
    public final int kind;

    /**
     * Any int is accepted. In fromBundle, values without their own case decode
     * TrackSelectionParameters.
     */
    public ListenerAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.preference.EditTextPreference.OnBindEditTextListener
    public final void onBindEditText(EditText editText) {
        int fragmentCount = vb.DownloadSettingsFragment.instanceCount;
        // setFilters replaces any filters already on the field, so this CharFilter is the only
        // input filter left.
        editText.setFilters(new InputFilter[]{new za.CharFilter(0)});
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int fragmentCount = app.ui.listeners2.DownloadDetailsFragment.instanceCount;
        // The throwable is flattened into its full stack trace string for the log. obj must be a
        // Throwable, or the cast throws.
        Logger.tree.error("Getting info and pieces error: %s", Log.getStackTraceString((Throwable) obj));
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The checks run in a fixed order, so a device reporting several features gets the first
        // match: tv, then watch, then auto, then embedded.
        int i = Build.VERSION.SDK_INT;
        if (((Context) obj).getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (((Context) obj).getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive feature is queried only on API 23 and later, and the embedded feature
        // only on API 26 and later, the levels where the platform defines them.
        if (i >= 23 && ((Context) obj).getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The method returns an empty string when no listed form factor applies.
        if (i < 26 || !((Context) obj).getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "";
        }
        return "embedded";
    }

    @Override // jl.ToastListener
    public final void logToastFailure() {
        int fragmentCount = SeriesFragment.instanceCount;
        Logger.tree.error("Failed to toast", new Object[0]);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    @Override // t5.EventDispatcher.Listener
    public final void onEvent(Event event) {
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return Mp4Extractor.b();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Only 8, 9, 11 and 12 have their own decoders. Kind 10, 13 to 15 and any unlisted value
        // all decode TrackSelectionParameters.
        switch (this.kind) {
            case 8:
                return HeartRating.b(bundle);
            case 9:
                return Player.PositionInfo.a(bundle);
            case 10:
            case 13:
            case 14:
            case 15:
            default:
                return TrackSelectionParameters.a(bundle);
            case 11:
                return AdPlaybackState.AdGroup.a(bundle);
            case 12:
                return DefaultTrackSelector.Parameters.b(bundle);
        }
    }

    @Override // com.paypal.pyplcheckout.interfaces.SDKInterceptor
    public final void intercept(Progression progression, SDKInterceptFinishListener sDKInterceptFinishListener) {
        DebugConfigManager.b(progression, sDKInterceptFinishListener);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int fragmentCount = SeriesFragment.instanceCount;
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        // Accepts any non-null DownloadInfo and rejects null. obj must be a DownloadInfo or null,
        // or the cast throws.
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        DownloadScheduler scheduler = DownloadScheduler.instance;
        return downloadInfo != null;
    }

    @Override // com.appnext.core.callbacks.OnVideoEnded
    public final void videoEnded() {
        int holderCount = EpisodeListAdapter.EpisodeListViewHolder.instanceCount;
    }
}
