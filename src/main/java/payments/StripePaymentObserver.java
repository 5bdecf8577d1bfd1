package payments;

import com.quabevia.ui.settings.SettingsActivity;

/**
 * Result of cancelling a subscription paid with Stripe: handled as PaypalPaymentObserver does.
 */
public final class StripePaymentObserver extends PaypalPaymentObserver {

    public StripePaymentObserver(SettingsActivity activity) {
        super(activity);
    }
}
