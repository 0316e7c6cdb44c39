/*
 * Covers fingerprint enrolment after a password login, fingerprint login, how prompt errors are
 * handled, and the quick balance on the login screen. Each test calls the app's biometric
 * callbacks directly with results that BiometricPrompt would deliver, then follows the dialogs the
 * app shows and the tokens it keeps in preferences. The quick balance test enrols a token over
 * HTTP against the test server, then swipes on the login screen with a valid token and with a
 * refused one.
 */
package com.solbetor.platform.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.biometric.BiometricPrompt;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.AuthTestBase;
import java.lang.reflect.Constructor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Biometric enrolment and login, and the quick balance on the login screen. Robolectric has no
 * AndroidKeyStore, so no cipher and no system prompt: the prompt's success is delivered to the app's
 * own callbacks as BiometricPrompt would deliver it.
 */
public class BiometricQuickBalanceTest extends AuthTestBase {

    /**
     * AuthenticationResult has no public constructor, so reflection builds one with no crypto
     * object and the biometric result type.
     */
    private static BiometricPrompt.AuthenticationResult promptSuccess() throws Exception {
        Constructor<BiometricPrompt.AuthenticationResult> c = BiometricPrompt.AuthenticationResult.class
            .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        c.setAccessible(true);
        return c.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
    }

    @Test
    public void enrolAfterPasswordLoginThenLogInWithFingerprint() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Declaring fingerprint hardware makes the app offer to save a fingerprint after login;
        // without it, the same offer leads to security settings.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);

        LoginFragment login = logIn("jordan", PASSWORD);
        waitUntil("save fingerprint dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        tap(ask.findViewById(R.id.fingerprint_auth_signin_yes_button));
        // Stands in for the system prompt's success on the save path; the login fragment and the
        // ask dialog are passed in as the listener's context.
        new SaveBiometricAuthCallback(new SaveBiometricClickListener(login, ask, null)).onAuthenticationSucceeded(promptSuccess());
        // Enrolment is done once a fingerprint token is stored and a new dialog has replaced the
        // ask dialog.
        waitUntil("enrolled", () -> !prefs().getString("fingerprint_token", "").isEmpty()
            && ShadowAlertDialog.getLatestAlertDialog() != ask);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_signin_success_ok_button));
        waitForDestination(R.id.dashboardFragment);

        // A fresh launch returns to the login screen, where a fingerprint success alone must reach
        // the dashboard.
        launch();
        LoginFragment again = waitForScreen(LoginFragment.class);
        new BiometricsAuthCallback(again).onAuthenticationSucceeded(promptSuccess());
        waitForDestination(R.id.dashboardFragment);
    }

    @Test
    public void refusedFingerprintIsDroppedWithTheErrorDialog() throws Exception {
        // Stale tokens, with first_login set to false, make the login screen treat the user as
        // enrolled, and the server then refuses the fingerprint login.
        prefs().edit().putBoolean("first_login", false).putString("fingerprint_token", "stale").putString("device_token", "stale").commit();
        LoginFragment login = openLogin();
        new BiometricsAuthCallback(login).onAuthenticationSucceeded(promptSuccess());
        waitUntil("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
            && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_signin_error_okay_button) != null);
        // The default x is returned only when the key is absent, so an empty result means the
        // token was overwritten with an empty string.
        assertEquals("", prefs().getString("fingerprint_token", "x"));
        assertTrue(currentFragment() instanceof LoginFragment);
    }

    @Test
    public void withoutEnrolledFingerprintTheOfferLeadsToSecuritySettings() {
        logIn("jordan", PASSWORD);
        waitUntil("settings offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_signin_yes_button));
        // Without fingerprint hardware declared, accepting the offer opens the system security
        // settings.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void promptLockoutDropsCredentialsAndNoBiometricsOffersSettings() {
        prefs().edit().putBoolean("first_login", false).putString("fingerprint_token", "f").putString("device_token", "d").commit();
        LoginFragment login = openLogin();
        // A lockout shows the error dialog, and dismissing it drops the stored credentials.
        new BiometricsAuthCallback(login).onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_signin_error_okay_button));
        waitUntil("credentials dropped", () -> prefs().getString("fingerprint_token", "x").isEmpty());
        // No enrolled biometrics leads to an offer that opens security settings instead.
        new BiometricsAuthCallback(login).onAuthenticationError(BiometricPrompt.ERROR_NO_BIOMETRICS, "None enrolled");
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_signin_yes_button));
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void quickBalanceShowsBalanceAndARefusedTokenIsDropped() throws Exception {
        // Enrols for quick balance by calling the API directly with a bearer token from the
        // server's sign-in for jordan.
        Request enroll = new Request.Builder().url(server.apiUrl() + "quickBalance/enroll")
            .header("Authorization", "Bearer " + server.state.signIn(server.state.users.get("jordan")))
            .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        String token = new JSONObject(new OkHttpClient().newCall(enroll).execute().body().string()).getString("accessToken");
        prefs().edit().putString("quick_balance_token", token).commit();

        LoginFragment login = openLogin();
        login.new InterfaceQuickBalance().OnQuickBalanceSwipe();
        // The balance screen shows today's date in the MMMM dd, yyyy pattern.
        String today = new java.text.SimpleDateFormat("MMMM dd, yyyy").format(new java.util.Date());
        // The whole part and the cents are checked separately, so that separators or symbols
        // between them do not matter.
        waitUntil("balance", () -> screenText().contains("1250") && screenText().contains(".75") && screenText().contains(today));

        prefs().edit().putString("quick_balance_token", "not-a-token").commit();
        login.new InterfaceQuickBalance().OnQuickBalanceSwipe();
        // A token the server refuses is replaced with an empty string; since the default here is
        // x, the wait succeeds only if the key still exists and is empty.
        waitUntil("token dropped", () -> prefs().getString("quick_balance_token", "x").isEmpty());
    }
}
