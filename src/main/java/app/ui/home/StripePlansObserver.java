package app.ui.home;

/**
 * Result of cancelling a subscription paid with Stripe from the home tab: handled as
 * PaypalPlansObserver does.
 */
public final class StripePlansObserver extends PaypalPlansObserver {

    public StripePlansObserver(SeriesFragment fragment) {
        super(fragment);
    }
}
