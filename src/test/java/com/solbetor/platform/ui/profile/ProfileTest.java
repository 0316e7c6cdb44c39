/*
 * Tests the Profile tab against the in-process server: the user details it shows, the
 * quick-balance and biometric switches and the preferences they write, the support phone and FAQ
 * links with and without an app to open them, and logout back to the login screen.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.MainActivity;
import com.solbetor.platform.ui.login.LoginFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Profile tab: the user shown, the settings switches, support links and logout. */
public class ProfileTest extends ProfileTestBase {

    @Test
    public void showsTheUserFromTheServer() {
        // The membership number is set on the server before the profile loads, so it appears on
        // the screen.
        jordan().profile.addProperty("membershipNumber", "M-778");
        openProfile();
        String text = screenText();
        for (String s : new String[] {"jordan", "4000100000", "073972181", "M-778", "jordan@example.com",
                "12 Main St, Austin, TX, 78701", "(555) 555-0100", "1-800-555-0107"}) {
            // On failure, the message includes the whole screen text to show what was there
            // instead.
            assertTrue(s + " in\n" + text, text.contains(s));
        }
        // The privacy settings row is for another brand (the code's own check).
        assertEquals(android.view.View.GONE, find(R.id.privacy_settings_container).getVisibility());
    }

    @Test
    public void quickBalanceSwitchEnrolsATokenTheLoginScreenUses() throws Exception {
        openProfile();
        tap(find(R.id.quick_balance_toggle_switch));
        // Turning the switch on enrols a token and stores it in preferences.
        waitUntil("enrolled", () -> !prefs().getString("quick_balance_token", "").isEmpty());
        waitUntil("help dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains(controller.get().getString(R.string.enroll_quick_balance_title)));
        // The stored token is sent straight to the server's quick-balance endpoint; a 200 shows
        // the server accepts the token the login screen would use.
        Request balance = new Request.Builder().url(server.apiUrl() + "quickBalance")
            .header("Quick-Balance-Token", prefs().getString("quick_balance_token", "")).build();
        assertEquals(200, new OkHttpClient().newCall(balance).execute().code());

        tap(find(R.id.quick_balance_toggle_switch));
        // The default "x" tells a missing key from an empty one; turning the switch off leaves the
        // key present but set to "".
        assertEquals("", prefs().getString("quick_balance_token", "x"));

        tap(find(R.id.biometric_toggle_switch));
        assertTrue(prefs().getBoolean("use_biometric_authentication", false));
        // A token is planted so the test can see that turning biometrics off empties it.
        prefs().edit().putString("fingerprint_token", "t").commit();
        tap(find(R.id.biometric_toggle_switch));
        assertEquals("", prefs().getString("fingerprint_token", "x"));
    }

    @Test
    public void supportNumberDialsFaqsOpenAndNoDialerShowsTheDialog() {
        openProfile();
        click(R.id.support_phone_number);
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the support number as a tel: URI.
        assertEquals("tel:1-800-555-0107", dial.getData().toString());
        click(R.id.support_faqs_title);
        assertEquals(controller.get().getString(R.string.spendwell_faqs_link), shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // With activity checking on, Robolectric fails to start an intent that no activity
        // resolves, so the app meets the no-app case and should show its dialog.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        click(R.id.support_phone_number);
        waitUntil("no app dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void faqsWithNoBrowserShowTheDialog() {
        openProfile();
        shadowOf(controller.get().getApplication()).checkActivities(true);
        click(R.id.support_faqs_title);
        waitUntil("no app dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutGoesBackToLogin() {
        openProfile();
        click(R.id.logout_button);
        // Logout finishes the activity and starts a fresh one with the intent read below.
        assertTrue(controller.get().isFinishing());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        // A new activity is built from that restart intent, since Robolectric does not launch it
        // by itself.
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        waitForScreen(LoginFragment.class);
    }
}
