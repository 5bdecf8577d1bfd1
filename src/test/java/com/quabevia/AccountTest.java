/*
 * Robolectric tests that drive the app's account, plans, notification and settings screens against
 * the backend held by BackendTest. Accounts are usually seeded straight over HTTP with register or
 * signUp from AppRunner, which is statically imported, before the UI is launched. Each test then
 * clicks views, pumps the main looper through idle or await, and checks the started intents,
 * toasts, dialogs, the token AppStatus stores, and what the server returns. awaitDialog resets
 * ShadowDialog after each use, so tests that open several dialogs in a row must call it once per
 * dialog.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefKeys;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.plans.Plan;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.login.PasswordForget;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.profile.EditProfileActivity;
import com.quabevia.ui.register.RegisterActivity;
import com.quabevia.ui.register.RegistrationSucess;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.notifications.NotificationManager;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.managers.AppStatus;
import app.notification.MovieNotificationTarget;
import app.util.AppConfig;
import app.ui.home.SeriesFragment;

/** Account, plans and notification jobs of the home screen, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    /**
     * No account is saved here, so the home tab shows its login prompt, and clicking it must start
     * LoginActivity from the hosting activity.
     */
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
        // The token is stored as the app's session before the home screen opens, and
        // default_payment is set before that screen reads the settings.
        signUp("plans@example.com");
        backend.setSetting("default_payment", new JsonPrimitive("All"));
        SeriesFragment home = openHome();
        home.binding.subscribeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no plans dialog", dialog);
        RecyclerView plans = dialog.findViewById(R.id.recycler_view_plans);
        // The plans arrive asynchronously. Each round idles the looper and forces a 1080x1920
        // measure and layout so the list creates clickable child views. The loop gives up after
        // 500 rounds, which is at least 10 s of sleeps.
        for (int i = 0; i < 500 && (plans.getAdapter().getItemCount() == 0 || plans.getChildCount() == 0); i++) {
            idle();
            plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 1920);
        }
        // The backend must offer exactly two plans, and the first one, which is clicked next, must
        // be named Monthly.
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Payment.class.getName(), next.getComponent().getClassName());
        // The picked Plan travels to Payment as the serializable "payment" extra.
        assertEquals("Monthly", ((Plan) next.getSerializableExtra("payment")).getName());
    }

    @Test
    public void profileActionLogsOutToSplash() throws Exception {
        signUp("leaving@example.com");
        SeriesFragment home = openHome();
        // register names the account after the part of the email before '@', so seeing "leaving"
        // means the profile loaded before logout.
        for (int i = 0; i < 500 && !"leaving".contentEquals(home.binding.userName.getText()); i++) {
            idle();
        }
        assertEquals("leaving", home.binding.userName.getText().toString());
        android.app.Activity screen = home.requireActivity();
        home.binding.profileAction.performClick();
        idle();
        // the signed-in home screen is closed, so Back does not return to it
        assertTrue(screen.isFinishing());
        // Logging out must clear the stored access token.
        assertNull(new AppStatus(RuntimeEnvironment.getApplication()).getToken().getAccessToken());
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void movieNoticeShowsNotificationThatOpensTheMovie() throws Exception {
        // The service is built directly, and onLoadFailed(null) on the target is what posts the
        // notice here, with a one-slot Bitmap array that holds nothing.
        NotificationManager service = Robolectric.buildService(NotificationManager.class).create().get();
        Media movie = new Media();
        movie.setId("101");
        movie.setTitle("Night Harbour");
        new MovieNotificationTarget(service, new Bitmap[1], movie, "New movie", "Night Harbour is out")
                .onLoadFailed(null);
        android.app.NotificationManager system = (android.app.NotificationManager)
                service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must reach the system manager that the service's context
        // returns.
        List<Notification> posted = shadowOf(system).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New movie", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The content PendingIntent's saved intent must open MovieNotificationLaunchActivity with
        // the same Media, checked by its id, as the "movie" parcelable.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MovieNotificationLaunchActivity.class.getName(), tap.getComponent().getClassName());
        Media carried = tap.getParcelableExtra("movie");
        assertEquals("101", carried.getId());
    }

    @Test
    public void registerOpensSuccessScreenWhoseButtonOpensMainScreen() throws Exception {
        RegisterActivity register = submitRegistration("Newcomer", "newcomer@example.com");
        // Waits up to 10 s; a null result would fail on getComponent rather than on an assertion.
        Intent next = AppRunner.awaitNextActivity(register, 10_000);
        assertEquals(RegistrationSucess.class.getName(), next.getComponent().getClassName());
        // Registering through the form must store a session token before the success screen opens.
        assertNotNull(new AppStatus(register).getToken().getAccessToken());
        RegistrationSucess success = AppRunner.launch(RegistrationSucess.class, next);
        success.findViewById(R.id.btn_start).performClick();
        assertEquals(BaseActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithTakenEmailToastsTheServersReasonAndKeepsForm() throws Exception {
        // The first account is created over HTTP, so the form's second use of the same email is
        // refused by the server.
        register("taken@example.com");
        RegisterActivity register = submitRegistration("Second", "taken@example.com");
        String reason = "Your account could not be created: The email has already been taken.";
        // await returns the last value even on timeout, so a failure reports the toast that was
        // actually shown.
        assertEquals(reason, await(() -> ShadowToast.getTextOfLatestToast(), reason));
        // A refused registration starts no screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void loginSavesSessionAndOpensMainScreen() throws Exception {
        // register creates the account with password secret123, which the form then types.
        register("returning@example.com");
        LoginActivity login = openLogin();
        type(login, R.id.login_email, "returning@example.com");
        type(login, R.id.login_password, "secret123");
        login.mLoginButton.performClick();
        Intent next = AppRunner.awaitNextActivity(login, 10_000);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(new AppStatus(login).getToken().getAccessToken());
    }

    @Test
    public void loginWithWrongPasswordShowsLoginErrorAndKeepsForm() throws Exception {
        register("forgetful@example.com");
        LoginActivity login = openLogin();
        type(login, R.id.login_email, "forgetful@example.com");
        type(login, R.id.login_password, "not-my-password");
        login.mLoginButton.performClick();
        Dialog error = awaitDialog();
        // The message view is android.R.id.message, where an AlertDialog shows its text. The form
        // must stay visible and no token may be stored.
        assertEquals(login.getString(R.string.dialog_login_error_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertNull(new AppStatus(login).getToken().getAccessToken());
    }

    @Test
    public void googleSignInAccountSignsInOnServerAndOpensMainScreen() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_google).performClick();
        // The click starts the sign-in screen for a result with request code 9002. The same intent
        // also sits in the started-activities queue, which the next assertion checks.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9002, signIn.requestCode);
        assertEquals(signIn.intent, shadowOf(login).getNextStartedActivity());
        // What the Google sign-in screen answers for a picked account.
        Intent account = new Intent().putExtra("id", "g-1001").putExtra("email", "viewer@gmail.com")
                .putExtra("display_name", "Google Viewer");
        // Delivering RESULT_OK with the account extras makes the app sign that account in on the
        // server.
        shadowOf(login).receiveResult(signIn.intent, android.app.Activity.RESULT_OK, account);
        Intent next = AppRunner.awaitNextActivity(login, 10_000);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        String token = new AppStatus(login).getToken().getAccessToken();
        // The saved token is checked on the server: the user endpoint read with it must return the
        // signed-in account's email.
        HttpURLConnection profile = (HttpURLConnection) new URL(backend.baseUrl() + "user").openConnection();
        profile.setRequestProperty("Authorization", "Bearer " + token);
        assertTrue(new String(profile.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("viewer@gmail.com"));
    }

    @Test
    public void cancelledGoogleSignInSaysSoAndSignsNobodyIn() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // A cancelled sign-in comes back with no data, and the app must show its fixed failure
        // text and store no token.
        shadowOf(login).receiveResult(signIn, android.app.Activity.RESULT_CANCELED, null);
        Dialog error = awaitDialog();
        assertEquals("The Google sign-in was cancelled or failed.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(new AppStatus(login).getToken().getAccessToken());
    }

    @Test
    public void accessCodeKnownToServerShowsFormAndOtherIsRefused() throws Exception {
        // With access codes set on the backend, the login screen asks for a code before showing
        // its form.
        backend.setAccessCodes("QBV-2718");
        try {
            LoginActivity login = AppRunner.launch(LoginActivity.class, new Intent());
            // The code field appears only once the app has learned that a code is required.
            await(() -> login.code_access_enable.getVisibility(), View.VISIBLE);
            type(login, R.id.access_code_input, "WRONG-1");
            login.findViewById(R.id.btn_access_code).performClick();
            // The await waits for the access_code string resource, and the next assertion pins
            // that text to its literal wording.
            await(() -> ShadowToast.getTextOfLatestToast(), login.getString(R.string.access_code));
            assertEquals("The access code is wrong.", ShadowToast.getTextOfLatestToast());
            // A refused code keeps the login form hidden.
            assertEquals(View.GONE, login.formContainer.getVisibility());
            type(login, R.id.access_code_input, "QBV-2718");
            login.findViewById(R.id.btn_access_code).performClick();
            await(() -> login.formContainer.getVisibility(), View.VISIBLE);
            assertEquals(View.GONE, login.code_access_enable.getVisibility());
            // An accepted code hides the code field and is stored under AppConfig.ACCESS_CODE in
            // the screen's preferences.
            assertEquals("QBV-2718", login.sharedPreferences.getString(AppConfig.ACCESS_CODE, null));
        } finally {
            // Clearing the codes in finally keeps later tests on the same backend from seeing
            // them, even when an assertion fails.
            backend.setAccessCodes();
        }
    }

    @Test
    public void resetPasswordWithMailedTokenReturnsToLogin() throws Exception {
        register("reset@example.com");
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgot_password).performClick();
        PasswordForget forget = AppRunner.launch(PasswordForget.class, shadowOf(login).getNextStartedActivity());
        type(forget, R.id.forget_email, "reset@example.com");
        forget.findViewById(R.id.btn_send_token).performClick();
        // The token field shows once the server has accepted the reset request.
        await(() -> forget.tokenEnter.getVisibility(), View.VISIBLE);
        // The backend keeps the token it mailed for that email, so the test types it as a user
        // would copy it.
        type(forget, R.id.reset_token, backend.mailedResetToken("reset@example.com"));
        type(forget, R.id.reset_password, "brandnew1");
        forget.findViewById(R.id.btn_reset).performClick();
        Intent next = AppRunner.awaitNextActivity(forget, 10_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The new password is checked straight on the server, where %40 is the form-encoded '@'
        // and login must answer 200.
        assertEquals(200, post("login", "email=reset%40example.com&password=brandnew1").getResponseCode());
    }

    @Test
    public void editedNameShowsOnMainScreenAfterRestart() throws Exception {
        signUp("renamed@example.com");
        SeriesFragment before = openHome();
        await(() -> before.binding.userName.getText().toString(), "renamed");
        before.binding.userInfo.performClick();
        EditProfileActivity edit = AppRunner.launch(EditProfileActivity.class,
                shadowOf(before.requireActivity()).getNextStartedActivity());
        EditText name = edit.findViewById(R.id.profile_name);
        // The edit form fills the current name asynchronously; waiting for it keeps that load from
        // overwriting the text set next.
        await(() -> name.getText().toString(), "renamed");
        name.setText("Renamed Person");
        edit.findViewById(R.id.btn_update_profile).performClick();
        Intent next = AppRunner.awaitNextActivity(edit, 10_000);
        // Saving the profile leads to SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // A second openHome launches a new main screen, so the name shown is read again rather
        // than kept from the first screen.
        SeriesFragment home = openHome();
        assertEquals("Renamed Person", await(() -> home.binding.userName.getText().toString(), "Renamed Person"));
    }

    @Test
    public void pickedAvatarIsUploadedAndServedAsProfileAvatar() throws Exception {
        signUp("pictured@example.com");
        EditProfileActivity edit = AppRunner.launch(EditProfileActivity.class, new Intent());
        edit.findViewById(R.id.profile_avatar).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // Tapping the avatar must start an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The image the device's picker hands back.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, '%', '&', '='};
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The shadow content resolver now serves these bytes for the picked Uri, so the app can
        // read them as a real picker result.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Your profile has been updated successfully ! ",
                await(() -> ShadowToast.getTextOfLatestToast(), "Your profile has been updated successfully ! "));
        HttpURLConnection profile = (HttpURLConnection) new URL(backend.baseUrl() + "user").openConnection();
        profile.setRequestProperty("Authorization", "Bearer " + new AppStatus(edit).getToken().getAccessToken());
        // The profile's avatar field is a URL, and its body must equal the picked bytes exactly.
        String avatar = new Gson().fromJson(new InputStreamReader(profile.getInputStream(), StandardCharsets.UTF_8),
                com.google.gson.JsonObject.class).get("avatar").getAsString();
        assertArrayEquals(image, new URL(avatar).openStream().readAllBytes());
    }

    @Test
    public void settingsDefaultSubtitleLanguageIsStoredAndShown() throws Exception {
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent());
        settings.binding.defaultLangText.performClick();
        ((AlertDialog) awaitDialog()).getListView().performItemClick(null, 1, 1);
        // The choice is stored under subs_default_lang and shown through the current_default_lang2
        // format.
        assertEquals("French", settings.preferences.getString("subs_default_lang", null));
        assertEquals(String.format(settings.getString(R.string.current_default_lang2), "French"),
                settings.binding.defaultLangText.getText().toString());
    }

    @Test
    public void settingsSubtitleBackgroundColourIsStored() throws Exception {
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.subs_background).performClick();
        ((AlertDialog) awaitDialog()).getListView().performItemClick(null, 3, 3);
        assertEquals("Red", settings.preferences.getString("subs_background", null));
    }

    @Test
    public void wifiOnlySettingStopsMovieTrailerOnMobileData() throws Exception {
        // startApp stores a licence key and runs the splash, so the backend's settings are loaded
        // before the settings screen opens.
        Context app = startApp();
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent());
        // The Wi-Fi-only switch is turned on before the network is changed.
        settings.findViewById(R.id.wifi_switch).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The active network's capabilities now report a cellular transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        MovieDetailsActivity movie = openMovie("101");
        // The watch button gets its listener only after the details load, so clicking earlier
        // would do nothing.
        await(() -> movie.binding.watchButton.hasOnClickListeners(), true);
        movie.binding.watchButton.performClick();
        Dialog warning = awaitDialog();
        assertEquals(app.getString(R.string.dialog_wifi_message),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The warning must stop playback, so no screen is started.
        assertNull(shadowOf(movie).getNextStartedActivity());
    }
    @Test
    public void settingsClearMyListHistoryAndCache() throws Exception {
        SettingsActivity settings = AppRunner.launch(SettingsActivity.class, new Intent());
        // A file in the cache directory lets the test prove that clearing the cache deletes files
        // there.
        java.io.File cached = new java.io.File(settings.getCacheDir(), "poster.png");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.clear_mylist).performClick();
        // Each clear action opens a confirmation dialog whose bt_getcode button confirms it.
        awaitDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.clear_history).performClick();
        awaitDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals(settings.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.clear_cache).performClick();
        awaitDialog().findViewById(R.id.bt_getcode).performClick();
        assertEquals("The App cache has been cleared !", ShadowToast.getTextOfLatestToast());
        // The file the test created in the cache directory must be gone.
        assertFalse(cached.exists());
    }

    /** Starts the app as its launcher does and returns the home tab once its sections arrived. */
    private static SeriesFragment openHome() throws Exception {
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        Intent next = AppRunner.awaitNextActivity(splash, 10_000);
        assertNotNull("splash opened no screen", next);
        BaseActivity main = AppRunner.launch(BaseActivity.class, next);
        // The main screen hosts the home tab in fragment_container, and the cast fails if another
        // fragment is there.
        SeriesFragment home = (SeriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fixed 100 idle rounds, about 2 s, give the home tab time to load its sections; nothing
        // is checked here.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        return home;
    }

    /** Opens the login screen as the home tab's prompt does and waits for its form. */
    private static LoginActivity openLogin() throws Exception {
        LoginActivity login = AppRunner.launch(LoginActivity.class, new Intent());
        await(() -> login.formContainer.getVisibility(), View.VISIBLE);
        return login;
    }

    /** Opens the register screen from the login screen and sends its form (password secret123). */
    private static RegisterActivity submitRegistration(String name, String email) throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.go_register).performClick();
        // The register screen is launched with the intent the login screen started.
        RegisterActivity register = AppRunner.launch(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(register, R.id.register_name, name);
        type(register, R.id.register_email, email);
        type(register, R.id.register_password, "secret123");
        register.findViewById(R.id.btn_register).performClick();
        return register;
    }

    /**
     * Sets the text of the view with that id, which fails with a ClassCastException if that view
     * is not an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Idles up to 500 rounds until a dialog is showing. After the loop, a dialog that exists
        // but is not showing still passes the null check.
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The reset makes getLatestDialog null again, so the next call waits for a newer dialog
        // instead of returning this one.
        ShadowDialog.reset();
        return dialog;
    }
}
