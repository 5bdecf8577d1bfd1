/*
 * Observer that works both as a LiveData observer and as an RxJava observer of media pages. As a
 * LiveData observer, its kind code picks a branch. Kind 0 stores purchase details when a purchase
 * matches the selected plan, kind 1 shows the plans dialog, kind 2 fills the chosen-media row, and
 * any other kind fills the anime row. As an RxJava observer it ignores the kind and hands each
 * result or error to a new PaypalPlansObserver for the same fragment. Subscription and completion
 * are ignored.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.DialogDismissListener3;
import app.listeners3.ChosenMediaAdapter;
import app.listeners3.MediaTypeAdapter;
import app.response.HomeResponse;
import app.video.sources.PurchaseInfo;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import java.util.List;
import java.util.Objects;

import plans.PlansAdapter;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

/**
 * The two interfaces declare differently named methods (onChanged versus onNext and the others),
 * so one instance can serve both roles without the callbacks clashing.
 */
public final class PlansObserver implements Observer, io.reactivex.rxjava3.core.Observer<status.MediaPage> {
    /**
     * Only onChanged reads this; the RxJava callbacks behave the same for every kind.
     */
    public final int kind;
    public final SeriesFragment owner;

    public PlansObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * As the home cancel-subscription request's observer for a payment method other than PayPal
     * or Stripe: the result is handled as PaypalPlansObserver does.
     */
    public PlansObserver(SeriesFragment owner) {
        this(owner, 1);
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public final void onNext(status.MediaPage result) {
        // A new PaypalPlansObserver is created on every call, so no state from one result carries
        // over to the next.
        new PaypalPlansObserver(owner).onNext(result);
    }

    @Override
    public final void onError(Throwable e) {
        new PaypalPlansObserver(owner).onError(e);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // getId is unboxed and selectedId is parsed as a base-10 int; a null or
                // non-numeric selectedId throws NumberFormatException. A mismatch, such as item 5
                // against a selected "7", stores nothing.
                if (purchaseInfo.getItem().getId().intValue() == Integer.parseInt(seriesFragment.selectedId)) {
                    // Each apply queues its own asynchronous write through the fragment's shared
                    // editor: first the fragment's current key and value, then the buyer under a
                    // fixed key.
                    seriesFragment.editor.putString(seriesFragment.key, seriesFragment.value).apply();
                    seriesFragment.editor.putString("brx", purchaseInfo.getBuyer()).apply();
                    return;
                }
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // Builds the dialog the same way as FeaturedCastObserver's plans branch, except
                // that the close button gets a DialogDismissListener3.
                Dialog dialog = new Dialog(seriesFragment.requireActivity());
                WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_plans_display, true));
                params.copyFrom(dialog.getWindow().getAttributes());
                // Bottom gravity (80) and a MATCH_PARENT (-1) size make the dialog fill the
                // screen, anchored at the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(seriesFragment.requireActivity(), 0, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(seriesFragment.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                // The plans are set after the adapter is attached, and the window attributes are
                // applied only after show().
                plansAdapter.setPlans(homeResponse.getPlans(), seriesFragment.appContext);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            case 2: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                ChosenMediaAdapter chosenMediaAdapter = seriesFragment.chosenMediaAdapter;
                // The chosen and anime rows are filled the same way: the list and context are
                // replaced, then every row is rebound.
                List<Media> list = homeResponse.getChosen();
                FragmentActivity activity = seriesFragment.requireActivity();
                chosenMediaAdapter.items = list;
                chosenMediaAdapter.context = activity;
                chosenMediaAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                MediaTypeAdapter mediaTypeAdapter = seriesFragment.mediaTypeAdapter;
                List<Media> list = homeResponse.getAnime();
                FragmentActivity activity = seriesFragment.requireActivity();
                mediaTypeAdapter.items = list;
                mediaTypeAdapter.context = activity;
                mediaTypeAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
