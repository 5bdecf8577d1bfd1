package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.viewmodels.GenresViewModel;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import coroutines.DefaultScope;
import coroutines.DispatchingExecutor;
import coroutines.ExecutorDispatcher;

import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.rxjava3.functions.Function;

import app.core.AppContext;
import app.data.ItemDataSourceFactory;
import app.listing.ListingViewModel;
import app.paging.MediaSourceFactoryThird;
import app.paging.MediaSourceFactorySecond;

import pagedlist.LivePagedListing;
import androidx.paging.PagedList;
import androidx.paging.DataSource;
import pagedlist.SourceFactoryAdapter;
import pagedlist.SuspendingSourceFactory;

import app.genres.NetworkAdapter;

/**
 * kind decides both which target type is cast and what happens, so a mismatched pair fails with
 * ClassCastException at the cast.
 */
public final class ResultDispatcher implements ActivityResultCallback, Function {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Maps a string key to a live paged listing. Kinds 0 and 1 take the data source factory from
     * the target's repository. Kind 2 and higher build a new media source factory from the key and
     * the repository's app context.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
                String str = (String) obj;
                ItemDataSourceFactory factory = networkAdapter.repository.getDataSourceFactory(str);
                PagedList.Config config = networkAdapter.pagedConfig;
                // A null paged config fails here, before any dispatcher or factory is built.
                Intrinsics.requireParameter(config, "config");
                Executor fetchExecutor = ArchTaskExecutor.fetchExecutor;
                // The cast result is not used; a new dispatcher is always created
                if (fetchExecutor instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor = (DispatchingExecutor) fetchExecutor;
                }
                // One fetch dispatcher feeds both the suspending source factory and the listing's
                // fetch work, so loading stays on the fetch executor. Notifications go through a
                // separate dispatcher on the notify executor.
                ExecutorDispatcher fetchDispatcher = new ExecutorDispatcher(fetchExecutor);
                SourceFactoryAdapter sourceAdapter = new SourceFactoryAdapter(fetchDispatcher, (DataSource.Factory) factory);
                return new LivePagedListing(DefaultScope.INSTANCE, config, new SuspendingSourceFactory(fetchDispatcher, sourceAdapter), new ExecutorDispatcher(ArchTaskExecutor.notifyExecutor), fetchDispatcher);
            }
            case 1: {
                ListingViewModel listingViewModel = (ListingViewModel) this.target;
                String str2 = (String) obj;
                ItemDataSourceFactory factory2 = listingViewModel.repository.getDataSourceFactory(str2);
                PagedList.Config config2 = listingViewModel.pagedConfig;
                Intrinsics.requireParameter(config2, "config");
                Executor fetchExecutor2 = ArchTaskExecutor.fetchExecutor;
                if (fetchExecutor2 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor2 = (DispatchingExecutor) fetchExecutor2;
                }
                ExecutorDispatcher fetchDispatcher2 = new ExecutorDispatcher(fetchExecutor2);
                SourceFactoryAdapter sourceAdapter2 = new SourceFactoryAdapter(fetchDispatcher2, (DataSource.Factory) factory2);
                return new LivePagedListing(DefaultScope.INSTANCE, config2, new SuspendingSourceFactory(fetchDispatcher2, sourceAdapter2), new ExecutorDispatcher(ArchTaskExecutor.notifyExecutor), fetchDispatcher2);
            }
            case 2: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                String str3 = (String) obj;
                AppContext appContext = easyPlexMainPlayer.mediaRepository.appContext;
                MediaSourceFactorySecond mediaSourceFactorySecond = new MediaSourceFactorySecond(str3, appContext);
                PagedList.Config config3 = easyPlexMainPlayer.pagedConfig;
                Intrinsics.requireParameter(config3, "config");
                Executor fetchExecutor3 = ArchTaskExecutor.fetchExecutor;
                if (fetchExecutor3 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor3 = (DispatchingExecutor) fetchExecutor3;
                }
                ExecutorDispatcher fetchDispatcher3 = new ExecutorDispatcher(fetchExecutor3);
                SourceFactoryAdapter sourceAdapter3 = new SourceFactoryAdapter(fetchDispatcher3, (DataSource.Factory) mediaSourceFactorySecond);
                return new LivePagedListing(DefaultScope.INSTANCE, config3, new SuspendingSourceFactory(fetchDispatcher3, sourceAdapter3), new ExecutorDispatcher(ArchTaskExecutor.notifyExecutor), fetchDispatcher3);
            }
            // Every kind other than 0 to 2 is handled as genres, and an unexpected target fails at
            // the cast.
            default: {
                GenresViewModel genresViewModel = (GenresViewModel) this.target;
                String str4 = (String) obj;
                AppContext appContext2 = genresViewModel.mediaRepository.appContext;
                MediaSourceFactoryThird mediaSourceFactoryThird = new MediaSourceFactoryThird(str4, appContext2);
                PagedList.Config config4 = genresViewModel.pagedConfig;
                Intrinsics.requireParameter(config4, "config");
                Executor fetchExecutor4 = ArchTaskExecutor.fetchExecutor;
                if (fetchExecutor4 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor4 = (DispatchingExecutor) fetchExecutor4;
                }
                ExecutorDispatcher fetchDispatcher4 = new ExecutorDispatcher(fetchExecutor4);
                SourceFactoryAdapter sourceAdapter4 = new SourceFactoryAdapter(fetchDispatcher4, (DataSource.Factory) mediaSourceFactoryThird);
                return new LivePagedListing(DefaultScope.INSTANCE, config4, new SuspendingSourceFactory(fetchDispatcher4, sourceAdapter4), new ExecutorDispatcher(ArchTaskExecutor.notifyExecutor), fetchDispatcher4);
            }
        }
    }

    /**
     * Kind 0 recreates the browser activity. Kind 1 hands the result to the Stripe browser
     * launcher. Every other kind treats it as a payment result.
     */
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // The result object is ignored, so any return from the launched screen rebuilds
                // the activity.
                browserActivity.recreate();
                return;
            case 1:
                StripeBrowserLauncherActivity.o((StripeBrowserLauncherActivity) this.target, (ActivityResult) obj);
                return;
            default:
                ((PaymentSheetViewModel) this.target).onPaymentResult((PaymentResult) obj);
                return;
        }
    }
}
