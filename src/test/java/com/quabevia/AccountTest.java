package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.plans.Plan;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.notifications.NotificationManager;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.auth.AuthData;
import app.managers.AppStatus;
import app.notification.MovieNotificationTarget;
import app.ui.home.SeriesFragment;
import backend.Backend;

/** Account, plans and notification jobs of the home screen, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void signedOutHomeLoginPromptOpensLoginScreen() throws Exception {
        SeriesFragment home = openHome();
        assertEquals(View.VISIBLE, home.binding.loginPrompt.getVisibility());
        home.binding.loginPrompt.performClick();
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void subscribeShowsStandInPlansAndPlanOpensPayment() throws Exception {
        signUp("plans@example.com");
        backend.setSetting("default_payment", new JsonPrimitive("All"));
        SeriesFragment home = openHome();
        home.binding.subscribeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no plans dialog", dialog);
        RecyclerView plans = dialog.findViewById(R.id.recycler_view_plans);
        for (int i = 0; i < 500 && (plans.getAdapter().getItemCount() == 0 || plans.getChildCount() == 0); i++) {
            idle();
            plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 1920);
        }
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Payment.class.getName(), next.getComponent().getClassName());
        assertEquals("Monthly", ((Plan) next.getSerializableExtra("payment")).getName());
    }

    @Test
    public void profileActionLogsOutToSplash() throws Exception {
        signUp("leaving@example.com");
        SeriesFragment home = openHome();
        for (int i = 0; i < 500 && !"leaving".contentEquals(home.binding.userName.getText()); i++) {
            idle();
        }
        assertEquals("leaving", home.binding.userName.getText().toString());
        home.binding.profileAction.performClick();
        idle();
        assertNull(new AppStatus(RuntimeEnvironment.getApplication()).getToken().getAccessToken());
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void movieNoticeShowsNotificationThatOpensTheMovie() throws Exception {
        NotificationManager service = Robolectric.buildService(NotificationManager.class).create().get();
        Media movie = new Media();
        movie.setId("101");
        movie.setTitle("Night Harbour");
        new MovieNotificationTarget(service, new Bitmap[1], movie, "New movie", "Night Harbour is out")
                .onLoadFailed(null);
        android.app.NotificationManager system = (android.app.NotificationManager)
                service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(system).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New movie", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MovieNotificationLaunchActivity.class.getName(), tap.getComponent().getClassName());
        Media carried = tap.getParcelableExtra("movie");
        assertEquals("101", carried.getId());
    }

    /** Starts the app as its launcher does and returns the home tab once its sections arrived. */
    private static SeriesFragment openHome() throws Exception {
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        Intent next = AppRunner.awaitNextActivity(splash, 10_000);
        assertNotNull("splash opened no screen", next);
        BaseActivity main = AppRunner.launch(BaseActivity.class, next);
        SeriesFragment home = (SeriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (int i = 0; i < 100; i++) {
            idle();
        }
        return home;
    }

    /** Registers an account on the stand-in and keeps its token where the app keeps its session. */
    private static void signUp(String email) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String name = email.substring(0, email.indexOf('@'));
        String body = "name=" + name + "&email=" + URLEncoder.encode(email, "UTF-8") + "&password=secret123";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        AuthData auth = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), AuthData.class);
        assertNotNull(auth.accessToken);
        new AppStatus(RuntimeEnvironment.getApplication()).saveToken(auth);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
