/*
 * One click listener serves four dialog buttons, and kind chooses both the action and the types
 * that holder, item and extra are cast to. Kind 0 sends a latest episode to an external player
 * helper and hides the dialog. Kind 1 removes a favourite off the main thread and schedules a grid
 * refresh. Kind 2 routes a plan purchase to the payment screen named in the settings. Any other
 * kind runs an ItemAction for a history entry in the background. Objects of the wrong type for a
 * kind fail with ClassCastException only when the button is clicked.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.plans.Plan;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.payment.PaymentPaypal;
import com.quabevia.ui.payment.PaymentStripe;

import actions.ItemAction;
import app.listeners2.DialogDismissClickListener2;
import app.ui.home.DialogDismissClickListener;
import app.history.ui.AdConfigs;
import plans.PlansAdapter;
import refresh.GridRefreshRunnable;
import factory.AuthRepository;
import app.util.ViewUtils;
import app.browse.GridMediaAdapter;
import app.browse.GridWatchlistRemoveObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Kinds other than 0, 1 and 2, negative ones included, all fall into the history branch rather
     * than doing nothing.
     */
    public final int kind;
    public final Object holder;
    public final Object item;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        // kind selects which of the shared click behaviours runs
        switch (this.kind) {
            case 0: {
                // Kind 0 expects holder to be the EpisodeLinkObserver that built the stream
                // dialog, item its LatestEpisodes and extra that Dialog. The context and settings
                // are reached two levels up the observer's owner chain.
                EpisodeLinkObserver episodeLinkObserver = (EpisodeLinkObserver) this.holder;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog = (Dialog) this.extra;
                ViewUtils.startMxPlayerForLatest(episodeLinkObserver.owner.owner.context, latestEpisodes.getLink(),
                        latestEpisodes, episodeLinkObserver.owner.owner.settingsManager);
                // hide() keeps the dialog instance instead of dismissing it as the other branches
                // do.
                dialog.hide();
                return;
            }
            case 1: {
                GridMediaAdapter.GridMediaViewHolder gridMediaViewHolder = (GridMediaAdapter.GridMediaViewHolder) this.holder;
                Media media = (Media) this.item;
                Dialog dialog = (Dialog) this.extra;
                AuthRepository favouriteRepository = gridMediaViewHolder.outer.favouriteRepository;
                String id = media.getId();
                // The favourite delete runs on the io scheduler and reports back on the main
                // thread, where GridWatchlistRemoveObserver receives the result.
                favouriteRepository.dao.removeFavourite(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GridWatchlistRemoveObserver(gridMediaViewHolder));
                dialog.dismiss();
                // The grid refresh is posted 300 ms later on the main looper so the asynchronous
                // delete can go through first. The delay is fixed and not chained to the delete's
                // completion.
                new Handler(Looper.getMainLooper()).postDelayed(new GridRefreshRunnable(gridMediaViewHolder, 2), 300L);
                return;
            }
            case 2: {
                PlansAdapter.PlanViewHolder planViewHolder = (PlansAdapter.PlanViewHolder) this.holder;
                Context context = (Context) this.item;
                Plan plan = (Plan) this.extra;
                // The default payment setting picks the screen: "All" opens the general Payment
                // screen, "Paypal" the PaymentPaypal screen and "Stripe" the PaymentStripe screen.
                // Because the literal is on the left of equals, a null setting matches no branch
                // and the click does nothing, as does any other value such as "paypal" in lower
                // case.
                String payment = planViewHolder.outer.settingsManager.getSettings().getDefaultPayment();
                if ("All".equals(payment)) {
                    Intent intent = new Intent(context, Payment.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                } else if ("Paypal".equals(payment)) {
                    // Without a client id, the PaymentPaypal screen is not opened and the
                    // dialog_paypal_warning layout is shown in its place.
                    if (planViewHolder.outer.settingsManager.getSettings().getPaypalClientId() != null) {
                        Intent intent = new Intent(context, PaymentPaypal.class);
                        intent.putExtra("payment", plan);
                        context.startActivity(intent);
                    } else {
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_paypal_warning);
                        dialog.setCancelable(true);
                        WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, dialog.getWindow());
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // -2 is WRAP_CONTENT, so the warning dialog sizes itself to its content.
                        layoutParams.width = -2;
                        layoutParams.height = -2;
                        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissClickListener(dialog, 14));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 18));
                        dialog.show();
                        // The adjusted copy of the attributes is applied only after show(), once
                        // the window is displayed.
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                } else if ("Stripe".equals(payment)) {
                    Intent intent = new Intent(context, PaymentStripe.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                }
                return;
            }
            default: {
                AdConfigs.AdConfigHolder adConfigHolder = (AdConfigs.AdConfigHolder) this.holder;
                History history = (History) this.item;
                Dialog dialog = (Dialog) this.extra;
                CompositeDisposable compositeDisposable = adConfigHolder.adConfigs.compositeDisposable;
                // The ItemAction built with kind 4 is the work done for this history entry.
                // Completable.fromAction runs it on the io scheduler, and adding the subscription
                // to the owner's shared CompositeDisposable ties its lifetime to the owner's other
                // work. The empty subscribe() observes no result or error here.
                ItemAction removeAction = new ItemAction(adConfigHolder, history, 4);
                compositeDisposable.add(Completable.fromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogClickListener3(Object holder, Object item, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.extra = extra;
    }
}
