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

import checks.Nulls;

import coroutines.DefaultScope;
import coroutines.DispatchingExecutor;
import coroutines.ExecutorDispatcher;

import executors.TaskExecutors;

import mapping.Mapper;

import app.core.AppContext;
import app.data.ItemDataSourceFactory;
import app.listing.ListingViewModel;
import app.paging.MediaSourceFactoryThird;
import app.paging.MediaSourceFactorySecond;

import pagedlist.LivePagedListing;
import pagedlist.PagedListing;
import pagedlist.PagedSource;
import pagedlist.SourceFactoryAdapter;
import pagedlist.SuspendingSourceFactory;

import app.genres.NetworkAdapter;

/**
 * kind decides both which target type is cast and what happens, so a mismatched pair fails with
 * ClassCastException at the cast.
 */
public final class ResultDispatcher implements ActivityResultCallback, Mapper {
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
                PagedListing.Config config = networkAdapter.pagedConfig;
                // A null paged config fails here, before any dispatcher or factory is built.
                Nulls.requireParameter(config, "config");
                Executor fetchExecutor = TaskExecutors.fetchExecutor;
                // The cast result is not used; a new dispatcher is always created
                if (fetchExecutor instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor = (DispatchingExecutor) fetchExecutor;
                }
                // One fetch dispatcher feeds both the suspending source factory and the listing's
                // fetch work, so loading stays on the fetch executor. Notifications go through a
                // separate dispatcher on the notify executor.
                ExecutorDispatcher fetchDispatcher = new ExecutorDispatcher(fetchExecutor);
                SourceFactoryAdapter sourceAdapter = new SourceFactoryAdapter(fetchDispatcher, (PagedSource.Factory) factory);
                return new LivePagedListing(DefaultScope.INSTANCE, config, new SuspendingSourceFactory(fetchDispatcher, sourceAdapter), new ExecutorDispatcher(TaskExecutors.notifyExecutor), fetchDispatcher);
            }
            case 1: {
                ListingViewModel listingViewModel = (ListingViewModel) this.target;
                String str2 = (String) obj;
                ItemDataSourceFactory factory2 = listingViewModel.repository.getDataSourceFactory(str2);
                PagedListing.Config config2 = listingViewModel.pagedConfig;
                Nulls.requireParameter(config2, "config");
                Executor fetchExecutor2 = TaskExecutors.fetchExecutor;
                if (fetchExecutor2 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor2 = (DispatchingExecutor) fetchExecutor2;
                }
                ExecutorDispatcher fetchDispatcher2 = new ExecutorDispatcher(fetchExecutor2);
                SourceFactoryAdapter sourceAdapter2 = new SourceFactoryAdapter(fetchDispatcher2, (PagedSource.Factory) factory2);
                return new LivePagedListing(DefaultScope.INSTANCE, config2, new SuspendingSourceFactory(fetchDispatcher2, sourceAdapter2), new ExecutorDispatcher(TaskExecutors.notifyExecutor), fetchDispatcher2);
            }
            case 2: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                String str3 = (String) obj;
                AppContext appContext = easyPlexMainPlayer.mediaRepository.appContext;
                MediaSourceFactorySecond mediaSourceFactorySecond = new MediaSourceFactorySecond(str3, appContext);
                PagedListing.Config config3 = easyPlexMainPlayer.pagedConfig;
                Nulls.requireParameter(config3, "config");
                Executor fetchExecutor3 = TaskExecutors.fetchExecutor;
                if (fetchExecutor3 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor3 = (DispatchingExecutor) fetchExecutor3;
                }
                ExecutorDispatcher fetchDispatcher3 = new ExecutorDispatcher(fetchExecutor3);
                SourceFactoryAdapter sourceAdapter3 = new SourceFactoryAdapter(fetchDispatcher3, (PagedSource.Factory) mediaSourceFactorySecond);
                return new LivePagedListing(DefaultScope.INSTANCE, config3, new SuspendingSourceFactory(fetchDispatcher3, sourceAdapter3), new ExecutorDispatcher(TaskExecutors.notifyExecutor), fetchDispatcher3);
            }
            // Every kind other than 0 to 2 is handled as genres, and an unexpected target fails at
            // the cast.
            default: {
                GenresViewModel genresViewModel = (GenresViewModel) this.target;
                String str4 = (String) obj;
                AppContext appContext2 = genresViewModel.mediaRepository.appContext;
                MediaSourceFactoryThird mediaSourceFactoryThird = new MediaSourceFactoryThird(str4, appContext2);
                PagedListing.Config config4 = genresViewModel.pagedConfig;
                Nulls.requireParameter(config4, "config");
                Executor fetchExecutor4 = TaskExecutors.fetchExecutor;
                if (fetchExecutor4 instanceof DispatchingExecutor) {
                    DispatchingExecutor dispatchingExecutor4 = (DispatchingExecutor) fetchExecutor4;
                }
                ExecutorDispatcher fetchDispatcher4 = new ExecutorDispatcher(fetchExecutor4);
                SourceFactoryAdapter sourceAdapter4 = new SourceFactoryAdapter(fetchDispatcher4, (PagedSource.Factory) mediaSourceFactoryThird);
                return new LivePagedListing(DefaultScope.INSTANCE, config4, new SuspendingSourceFactory(fetchDispatcher4, sourceAdapter4), new ExecutorDispatcher(TaskExecutors.notifyExecutor), fetchDispatcher4);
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
