/*
 * Exercises password login against the test server and checks where each server answer leads: the
 * dashboard, a refusal message, the locked, closed, ATM PIN or error screens, or the session
 * timeout screen. Tests change the server's user state, or shut the server down, before logging
 * in. Each test that expects the dashboard sets the already_saved_credentials preference first.
 * The two timeout tests move the main looper's clock with idleFor, so the inactivity and overall
 * timers fire without waiting in real time.
 */
package com.solbetor.platform.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.AuthTestBase;
import com.solbetor.platform.ui.error.ErrorFragment;
import com.solbetor.platform.ui.login.accountclosed.AccountClosedFragment;
import com.solbetor.platform.ui.login.accountlocked.AccountLockedFragment;
import com.solbetor.platform.ui.session.SessionTimeoutFragment;
import java.time.Duration;
import org.junit.Test;

/** Password login and where it leads, as the server answers. */
public class LoginTest extends AuthTestBase {

    @Test
    public void passwordLoginGoesToDashboardAndRemembersUsername() {
        LoginFragment login = openLogin();
        // Remember username is a custom CheckBoxView, so the tap goes to the checkbox inside it.
        tap(((com.solbetor.platform.ui.component.CheckBoxView) login.requireView().findViewById(R.id.remember_username_checkbox)).getCheckbox());
        type(login.requireView().findViewById(R.id.edit_text_username), "jordan");
        type(login.requireView().findViewById(R.id.edit_text_password), PASSWORD);
        // Set before the login tap, as in every test here that expects to reach the dashboard.
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        tap(login.requireView().findViewById(R.id.loginButton));
        waitForDestination(R.id.dashboardFragment);
        assertEquals("jordan", prefs().getString("my_username", ""));
        // Relaunching shows the login screen again. The username must come back from the
        // my_username preference, and it is read from the text_input_edit_text inside the custom
        // field.
        launch();
        android.widget.TextView username = waitForScreen(LoginFragment.class).requireView()
            .findViewById(R.id.edit_text_username).findViewById(R.id.text_input_edit_text);
        waitUntil("remembered username", () -> "jordan".contentEquals(username.getText()));
    }

    @Test
    public void refusedPasswordShowsTheServersMessage() {
        logIn("jordan", "Wrong1234");
        waitUntil("error snackbar", () -> screenText().contains("The username or password is incorrect."));
        assertTrue(currentFragment() instanceof LoginFragment);
    }

    @Test
    public void lockedAccountShowsLockedScreenWithPhone() {
        logIn("samlee", PASSWORD);
        AccountLockedFragment locked = waitForScreen(AccountLockedFragment.class);
        // The phone number from the server's answer for samlee is shown as a link. Clicking it
        // must start an activity whose data is the matching tel: URI.
        waitUntil("phone number", () -> screenText().contains("1-800-555-0101"));
        clickLink(locked.requireView().findViewById(R.id.subtitle_text_view));
        assertEquals("tel:1-800-555-0101", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        tap(locked.requireView().findViewById(R.id.back_to_login_button));
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void closedAccountShowsClosedScreen() {
        logIn("casey", PASSWORD);
        AccountClosedFragment closed = waitForScreen(AccountClosedFragment.class);
        assertTrue(screenText().contains(controller.get().getString(R.string.account_closed_title)));
        clickLink(closed.requireView().findViewById(R.id.account_closed_subtitle_text_view));
        // The closed-account subtitle link must start an ACTION_VIEW activity, and the back button
        // returns to login.
        assertEquals(Intent.ACTION_VIEW, shadowOf(controller.get()).getNextStartedActivity().getAction());
        tap(closed.requireView().findViewById(R.id.account_closed_back_to_login_button));
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void familyAccountNotOnboardedCreatesAtmPin() {
        // The flags are changed in the server's profile before login. The login answer then
        // carries a family account that has not finished onboarding, and that routes to ATM PIN
        // creation instead of the dashboard.
        server.state.users.get("jordan").profile.addProperty("familyAccount", true);
        server.state.users.get("jordan").profile.addProperty("onboardingComplete", false);
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.createAtmPinFragment);
    }

    @Test
    public void unreachableServerShowsErrorScreen() throws Exception {
        // The login screen opens while the server is still up. Only the submit that follows the
        // shutdown fails, and that failure leads to the error screen.
        LoginFragment login = openLogin();
        server.shutdown();
        submitLogin(login, "jordan", PASSWORD);
        waitForScreen(ErrorFragment.class);
    }

    @Test
    public void inactivityLeadsToSessionTimeoutAndBackToLogin() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        // Six minutes on the main looper clock with no interaction reaches the inactivity timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        SessionTimeoutFragment timeout = waitForScreen(SessionTimeoutFragment.class);
        tap(timeout.requireView().findViewById(R.id.back_to_login_button));
        // Back to login finishes this activity and starts a fresh MainActivity instead of
        // navigating inside the current one.
        assertTrue(controller.get().isFinishing());
        assertEquals(com.solbetor.platform.ui.MainActivity.class.getName(),
            shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overallTimerEndsTheSessionWhileTheUserIsActive() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        // An interaction every three minutes keeps each idle gap at three, half the six minutes
        // that reach the inactivity timeout above. So only a timer that ignores activity can end
        // this session. The loop runs at most four times, for minutes 0, 3, 6 and 9, which is up
        // to twelve simulated minutes. It stops early once the timeout screen is current.
        for (int minute = 0; minute < 12 && !(currentFragment() instanceof SessionTimeoutFragment); minute += 3) {
            controller.get().onUserInteraction();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        }
        waitForScreen(SessionTimeoutFragment.class);
    }
}
