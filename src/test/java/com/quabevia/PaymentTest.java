/*
 * Exercises the app's payment screens, subscription ending and cancelling, the settings plans
 * dialog, the unlock dialog and push notifications under Robolectric, against the backend that
 * BackendTest provides. A typical test signs up an account, may mark it paid on the backend,
 * launches a screen through AppRunner, clicks views and waits for the resulting dialog with
 * clickForDialog. It then checks both what the screen shows and what the backend records for the
 * account, read through profile(). The post and get helpers call the backend directly with the
 * access token the app stored, so they only work after a test has signed in. Tests that change a
 * backend setting put it back in a finally block, because the backend is a static field shared by
 * every test in the class.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefKeys;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.plans.Plan;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.notifications.NotificationManager;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.payment.PaymentDetails;
import com.quabevia.ui.payment.PaymentPaypal;
import com.quabevia.ui.payment.PaymentStripe;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.managers.AppStatus;
import app.ui.home.SeriesFragment;

/**
 * Payments, subscription and push-notice jobs over the backend stand-in (every account unpaid
 * unless a test sets it paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendTest {

    /** Tests begin behind the licence check (the purchase code is stored), as DetailsTest does. */
    @Before
    public void licensed() throws Exception {
        startApp();
    }

    @Test
    public void declinedCardPaymentShowsErrorAndPremiumStaysLocked() throws Exception {
        // The new account is unpaid on the backend, so the card payment below is declined.
        signUp("declined@example.com");
        Payment payment = AppRunner.launch(Payment.class, paymentIntent(Payment.class));
        // clickForDialog resets the shadow dialog record first, so the dialog returned is the one
        // this click opened, not one left over from an earlier step.
        Dialog dialog = clickForDialog(payment.findViewById(R.id.pay_card));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_payment_error_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After a decline the form container is visible again, so the user can retry from the same
        // screen.
        assertEquals(View.VISIBLE, payment.formContainer.getVisibility());
        // The backend still holds subscription_status 0 for the account, meaning the decline
        // changed nothing on the server.
        assertEquals(0, profile().get("subscription_status").getAsInt());
        openHome();
        MovieDetailsActivity movie = openPremiumMovie();
        // Because the account is unpaid, the premium movie's add button opens the premium dialog
        // instead of starting the player; the paid PayPal test checks the opposite outcome.
        Dialog premium = clickForDialog(movie.binding.addButton);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_premium_message),
                ((TextView) premium.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void paidPaypalPaymentShowsSuccessRestartsAndUnlocksPremium() throws Exception {
        signUp("paid@example.com");
        // Marking the account paid before the screen launches is what makes the backend accept the
        // payment the click sends.
        backend.setPaid("paid@example.com", true);
        Payment payment = AppRunner.launch(Payment.class, paymentIntent(Payment.class));
        Dialog dialog = clickForDialog(payment.findViewById(R.id.pay_paypal));
        // The success dialog's start-watching button restarts the app at SplashActivity, which is
        // read back from the shadow of the payment screen.
        dialog.findViewById(R.id.btn_start_watching).performClick();
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("paypal", profile().get("payment_method").getAsString());
        openHome();
        MovieDetailsActivity movie = openPremiumMovie();
        movie.binding.addButton.performClick();
        // Waits up to 10 000 ms for the movie screen to start another activity; a null result
        // means nothing was started, which the next assert reports.
        Intent player = AppRunner.awaitNextActivity(movie, 10_000);
        assertNotNull("play opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void declinedStripePaymentShowsFailureAndBringsFormBack() throws Exception {
        signUp("stripe@example.com");
        PaymentStripe stripe = AppRunner.launch(PaymentStripe.class, paymentIntent(PaymentStripe.class));
        // Only the presence of the failure dialog is checked here; its message is not compared.
        assertNotNull(clickForDialog(stripe.findViewById(R.id.pay_card)));
        assertEquals(View.VISIBLE, stripe.formContainer.getVisibility());
        // The loader is hidden again, so the screen has left its in-progress state after the
        // decline.
        assertEquals(View.GONE, stripe.loader.getVisibility());
        assertEquals(0, profile().get("subscription_status").getAsInt());
    }

    @Test
    public void paidCardDetailsPaymentShowsSuccessAndRestarts() throws Exception {
        signUp("card@example.com");
        backend.setPaid("card@example.com", true);
        PaymentDetails details = AppRunner.launch(PaymentDetails.class, paymentIntent(PaymentDetails.class));
        // The success dialog comes from the card button, and the backend then records the method
        // as "stripe".
        clickForDialog(details.findViewById(R.id.pay_card)).findViewById(R.id.btn_start_watching).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stripe", profile().get("payment_method").getAsString());
    }

    @Test
    public void endedSubscriptionOnHomeEndsItAndRestartsAtSplash() throws Exception {
        signUp("ended@example.com");
        backend.setPaid("ended@example.com", true);
        // Ending the subscription after marking it paid gives an account whose subscription has
        // run out, which the home screen must notice on its own when it loads.
        backend.endSubscription("ended@example.com");
        BaseActivity main = openHome();
        // No click happens here; the home screen itself starts SplashActivity once it has checked
        // the subscription.
        Intent next = AppRunner.awaitNextActivity(main, 10_000);
        assertNotNull("the ended subscription opened no screen", next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, profile().get("subscription_status").getAsInt());
    }

    @Test
    public void homeCancelEndsThePaypalSubscription() throws Exception {
        signUp("homecancel@example.com");
        backend.setPaid("homecancel@example.com", true);
        // Pays plan 1 by PayPal directly on the backend so that an active PayPal subscription
        // exists before home loads and can be cancelled.
        post("subscription/pay", "plan_id=1&method=paypal");
        // The fragment container of the main screen is expected to hold SeriesFragment once home
        // has loaded; any other fragment would make this cast fail.
        SeriesFragment home = (SeriesFragment) openHome().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The plan details view only shows after the subscription has loaded, so the test polls
        // for VISIBLE instead of checking at once.
        assertEquals(View.VISIBLE, (int) await(home.binding.planDetails::getVisibility, View.VISIBLE));
        // bt_getcode is the confirm button of the cancel dialog; pressing it sends the cancel
        // request.
        clickForDialog(home.binding.planDetails).findViewById(R.id.bt_getcode).performClick();
        // The toast text is polled until it matches, because the cancel answer arrives after the
        // click returns.
        assertEquals("Subscription ended", await(ShadowToast::getTextOfLatestToast, "Subscription ended"));
        assertEquals(0, profile().get("subscription_status").getAsInt());
    }

    @Test
    public void settingsPlansRowShowsTheStandInPlans() throws Exception {
        // No account is signed up here; the plans list is loaded without one.
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The plans row is only clicked once the settings data has loaded, since clicking earlier
        // would open no dialog.
        await(() -> settings.settingsViewModel.settingsLiveData.getValue() != null, true);
        Dialog dialog = clickForDialog(settings.findViewById(R.id.settings_plans));
        RecyclerView plans = dialog.findViewById(R.id.recycler_view_plans);
        // The backend's plan list has two entries, so the adapter is expected to hold exactly two
        // rows.
        assertEquals(2, plans.getAdapter().getItemCount());
    }

    @Test
    public void settingsCancelEndsThePaypalSubscription() throws Exception {
        signUp("cancel@example.com");
        backend.setPaid("cancel@example.com", true);
        post("subscription/pay", "plan_id=1&method=paypal");
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        View cancel = settings.findViewById(R.id.settings_cancel_subscription);
        assertEquals(View.VISIBLE, (int) await(cancel::getVisibility, View.VISIBLE));
        clickForDialog(cancel).findViewById(R.id.bt_getcode).performClick();
        assertEquals("Subscription ended", await(ShadowToast::getTextOfLatestToast, "Subscription ended"));
        assertEquals(0, profile().get("subscription_status").getAsInt());
    }

    @Test
    public void settingsFindsTheSubscriptionUnpaidAndEndsIt() throws Exception {
        signUp("unpaid@example.com");
        backend.setPaid("unpaid@example.com", true);
        backend.endSubscription("unpaid@example.com");
        // SettingsActivity checks the subscription when it opens; no click is needed to reach the
        // toast.
        AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The expected text must match the app's toast exactly, including its wording.
        assertEquals("You Subscription has ended !", await(ShadowToast::getTextOfLatestToast, "You Subscription has ended !"));
        assertEquals(0, profile().get("subscription_status").getAsInt());
    }

    @Test
    public void goProFromTheUnlockDialogOpensSettings() throws Exception {
        // With this setting at 1, the next-episode button opens the unlock dialog instead of
        // moving on.
        backend.setSetting("watch_ads_to_unlock", new JsonPrimitive(1));
        try {
            openHome();
            // The first of the latest series episodes is passed to the episode screen as its JSON
            // text under the "episode" extra.
            JsonObject latest = new Gson().fromJson(get("episodes/latest/series"), JsonObject.class);
            EpisodeDetailsActivity episode = AppRunner.launch(EpisodeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    EpisodeDetailsActivity.class).putExtra("episode", latest.getAsJsonArray("data").get(0).toString()));
            Dialog unlock = clickForDialog(episode.binding.nextButton);
            unlock.findViewById(R.id.text_view_go_pro).performClick();
            // Go pro must both start SettingsActivity and close the unlock dialog.
            assertEquals(SettingsActivity.class.getName(), shadowOf(episode).getNextStartedActivity().getComponent().getClassName());
            assertFalse(unlock.isShowing());
        } finally {
            // Restores the value the other tests rely on, even when an assert above fails.
            backend.setSetting("watch_ads_to_unlock", new JsonPrimitive(0));
        }
    }

    // A rule the plan routing rests on: PayPal as the only method needs the server's PayPal client.

    @Test
    public void paypalOnlyPlanWithoutPaypalClientShowsTheWarning() throws Exception {
        // Setting PayPal as the only method and removing the PayPal client id together form the
        // case the rule above covers.
        backend.setSetting("default_payment", new JsonPrimitive("Paypal"));
        backend.setSetting("paypal_client_id", com.google.gson.JsonNull.INSTANCE);
        try {
            // Clicking the first plan row must show a warning dialog instead of routing to a
            // payment screen.
            Dialog warning = clickForDialog(openPlans().getChildAt(0));
            assertNotNull(warning.findViewById(R.id.bt_getcode));
            // Plan rows start screens through the application, so its shadow is where a launch
            // would appear; null means nothing was launched.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Both settings go back to the values the other tests expect, whatever the outcome
            // above.
            backend.setSetting("default_payment", new JsonPrimitive("All"));
            backend.setSetting("paypal_client_id", new JsonPrimitive("stand-in-paypal-client"));
        }
    }

    @Test
    public void paypalOnlyPlanOpensPaypalScreenWhosePaymentIsDeclinedThenAccepted() throws Exception {
        signUp("paypalonly@example.com");
        backend.setSetting("default_payment", new JsonPrimitive("Paypal"));
        try {
            // With PayPal as the only method and a client id present, the first row starts a
            // payment screen directly, with no dialog in between.
            openPlans().getChildAt(0).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PaymentPaypal.class.getName(), next.getComponent().getClassName());
            // Robolectric only records the started intent, so the test launches PaymentPaypal
            // itself with that same intent.
            PaymentPaypal paypal = AppRunner.launch(PaymentPaypal.class, next);
            assertEquals("Monthly 4.99", ((TextView) paypal.findViewById(R.id.plan_name)).getText().toString());
            // The card button is hidden because PayPal is the only allowed method.
            assertEquals(View.GONE, paypal.findViewById(R.id.pay_card).getVisibility());
            Dialog declined = clickForDialog(paypal.findViewById(R.id.pay_paypal));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_payment_error_message),
                    ((TextView) declined.findViewById(android.R.id.message)).getText().toString());
            assertEquals(View.VISIBLE, paypal.formContainer.getVisibility());
            assertEquals(0, profile().get("subscription_status").getAsInt());
            // Marking the account paid partway through shows that the same screen can succeed on a
            // second try after a decline.
            backend.setPaid("paypalonly@example.com", true);
            clickForDialog(paypal.findViewById(R.id.pay_paypal)).findViewById(R.id.btn_start_watching).performClick();
            assertEquals(SplashActivity.class.getName(), shadowOf(paypal).getNextStartedActivity().getComponent().getClassName());
            assertEquals("paypal", profile().get("payment_method").getAsString());
        } finally {
            backend.setSetting("default_payment", new JsonPrimitive("All"));
        }
    }

    @Test
    public void pushedMovieNoticeShowsItsBigPictureAndOpensTheMovie() throws Exception {
        // The data map carries the notice type, style, texts, image URL and the media as JSON;
        // receive hands it to the service and returns what it posts.
        Notification posted = receive(new RemoteMessage.Builder("app").addData("type", "movie")
                .addData("style", "big_picture").addData("title", "New movie")
                .addData("message", "Northern Lights Line is out").addData("image", imageUrl("104"))
                .addData("media", "{\"id\":\"104\",\"title\":\"Northern Lights Line\"}").build());
        assertEquals("New movie", posted.extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_TEMPLATE holds the class name of the applied style, which shows the big picture
        // style was used.
        assertEquals(Notification.BigPictureStyle.class.getName(), posted.extras.getString(Notification.EXTRA_TEMPLATE));
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, that is,
        // what a tap would open.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MovieNotificationLaunchActivity.class.getName(), tap.getComponent().getClassName());
        // The media JSON is parsed into a Media parcelable whose id is 104.
        assertEquals("104", ((Media) tap.getParcelableExtra("movie")).getId());
    }

    @Test
    public void pushedEpisodeNoticeWithoutItsImageUsesDefaultPictureAndOpensTheEpisode() throws Exception {
        // The image URL here has no image behind it, and the episode's id is numeric while the
        // movie notice uses a string id.
        Notification posted = receive(new RemoteMessage.Builder("app").addData("type", "episode")
                .addData("title", "New episode").addData("message", "Station Nine S1E2")
                .addData("image", "http://127.0.0.1:1/missing.png")
                .addData("media", "{\"id\":7,\"serie_id\":202,\"name\":\"Second Shift\"}").build());
        assertEquals("New episode", posted.extras.getString(Notification.EXTRA_TITLE));
        // A large icon is still set even though the pushed image could not be loaded.
        assertNotNull(posted.getLargeIcon());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(EpisodeDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // The episode reaches the screen as a JSON string extra, so its name can be found in the
        // text.
        assertTrue(tap.getStringExtra("episode").contains("Second Shift"));
    }

    @Test
    public void pushedShowNoticeWithLinkOpensTheLink() throws Exception {
        Notification posted = receive(new RemoteMessage.Builder("app").addData("type", "show")
                .addData("title", "Tonight").addData("message", "Live from the harbour")
                .addData("image", imageUrl("show")).addData("link", "https://example.invalid/tonight").build());
        assertEquals("Live from the harbour", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // A show notice with a link opens it with ACTION_VIEW and the link as its data.
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.invalid/tonight", tap.getDataString());
    }

    @Test
    public void pushedShowNoticeWithLinkWithoutItsImageUsesDefaultPicture() throws Exception {
        Notification posted = receive(new RemoteMessage.Builder("app").addData("type", "show")
                .addData("title", "Tonight").addData("message", "Live from the harbour")
                .addData("image", "http://127.0.0.1:1/missing.png").addData("link", "https://example.invalid/tonight").build());
        assertEquals("Tonight", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(posted.getLargeIcon());
        assertEquals("https://example.invalid/tonight", shadowOf(posted.contentIntent).getSavedIntent().getDataString());
    }

    // ---- helpers

    /** Hands a push message to the app's messaging service; returns the notification it posts. */
    private static Notification receive(RemoteMessage message) throws InterruptedException {
        // A fresh service is built for each message, and onMessageReceived is called directly
        // instead of arriving through the messaging library.
        NotificationManager service = Robolectric.buildService(NotificationManager.class).create().get();
        service.onMessageReceived(message);
        android.app.NotificationManager system = (android.app.NotificationManager)
                service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may wait on image loading, so the main looper is idled up to 500 rounds,
        // stopping as soon as a notification appears.
        for (int i = 0; i < 500 && shadowOf(system).getAllNotifications().isEmpty(); i++) {
            idle();
        }
        List<Notification> posted = shadowOf(system).getAllNotifications();
        // Exactly one notification is required, so a duplicate post or no post fails the test.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static String imageUrl(String name) {
        // Drops a trailing "api/" from the base URL, so a base ending in ".../api/" with name
        // "104" gives ".../images/104.png".
        return backend.baseUrl().replaceFirst("api/$", "") + "images/" + name + ".png";
    }

    /** The intent the plans dialog sends for the stand-in's first plan. */
    private static Intent paymentIntent(Class<?> screen) throws Exception {
        // The plans endpoint is read without an Authorization header, and the first plan becomes
        // the payment extra.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "plans").openConnection();
        JsonObject body = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        Plan plan = new Gson().fromJson(body.getAsJsonArray("plans").get(0), Plan.class);
        // The Plan goes under the "payment" extra, the same key the plans dialog uses when it
        // opens a payment screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("payment", plan);
    }

    /** Starts the app as its launcher does and returns the main screen once home has loaded. */
    private static BaseActivity openHome() throws Exception {
        // An empty Intent starts the splash screen the way the launcher does.
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        Intent next = AppRunner.awaitNextActivity(splash, 10_000);
        assertNotNull("splash opened no screen", next);
        // The splash screen's next intent is launched as BaseActivity, which is the main screen.
        BaseActivity main = AppRunner.launch(BaseActivity.class, next);
        // A fixed 100 idle rounds, with no early stop, give home's loading time to finish before
        // the screen is returned.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        return main;
    }

    /** Starts the app, opens the settings' plans dialog and returns its list with its rows laid out. */
    private static RecyclerView openPlans() throws Exception {
        openHome();
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        await(() -> settings.settingsViewModel.settingsLiveData.getValue() != null, true);
        RecyclerView plans = clickForDialog(settings.findViewById(R.id.settings_plans)).findViewById(R.id.recycler_view_plans);
        for (int i = 0; i < 100 && plans.getChildCount() == 0; i++) {
            // A RecyclerView inside a dialog gets no rows until it is measured and laid out, so
            // each round forces a 1080 by 1920 layout, stopping once rows exist or after 100
            // tries.
            plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 1920);
            idle();
        }
        return plans;
    }

    private static MovieDetailsActivity openPremiumMovie() throws Exception {
        // Only the id is set; the details screen loads the rest, and the title wait below confirms
        // that it did.
        Media media = new Media();
        media.setId("104");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", media);
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, intent);
        await(() -> activity.binding.titleText.getText().toString(), "Northern Lights Line");
        return activity;
    }

    /** The signed-in account as the stand-in sees it. */
    private static JsonObject profile() throws Exception {
        // Reads the signed-in account from the backend's user endpoint, using the token the app
        // stored.
        return new Gson().fromJson(get("user"), JsonObject.class);
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token comes from the app's saved session, so this only works after a test has signed
        // in.
        c.setRequestProperty("Authorization", "Bearer " + new AppStatus(RuntimeEnvironment.getApplication()).getToken().getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test at once.
        assertEquals(200, c.getResponseCode());
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + new AppStatus(RuntimeEnvironment.getApplication()).getToken().getAccessToken());
        // HttpURLConnection throws an IOException from getInputStream on an error status, so a
        // failed call surfaces as an exception instead of a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Clicks a view and returns the dialog that shows after it. */
    private static Dialog clickForDialog(View view) throws InterruptedException {
        // Resetting first stops a dialog from an earlier click being returned as this click's.
        ShadowDialog.reset();
        view.performClick();
        // Idles up to 500 rounds until the latest dialog exists and is showing.
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
        }
        // Only a missing dialog fails here; one that exists but never showed is still returned.
        assertNotNull("no dialog", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }
}
