package app.ui.home;

/**
 * Receives the plans for a user whose payment method is Stripe: handled as PaypalPlansObserver does.
 */
public final class StripePlansObserver extends PaypalPlansObserver {

    public StripePlansObserver(SeriesFragment fragment) {
        super(fragment);
    }
}
