/*
 * Drives onboarding after login against the test server: the two question screens, whose spinner
 * choices must end up in the user's server profile, and the e-mail verification screen, reached
 * both after login and from the profile. Each test first changes the server user's profile
 * (onboardingComplete, emailConfirmed, extra e-mail entries) to steer where login leads. It then
 * steps through the screens and waits on server-backed text or state.
 */
package com.solbetor.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.email.verify.VerifyEmailFragment;
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneFragment;
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionTwoFragment;
import com.solbetor.platform.ui.profile.ProfileFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.gson.JsonObject;
import org.junit.Test;

/** Onboarding questions and e-mail verification after login. */
public class OnboardingTest extends AuthTestBase {

    private static void choose(android.view.View spinnerWidget, int position) {
        Spinner spinner = spinnerWidget.findViewById(R.id.spinner);
        spinner.setSelection(position);
    }

    @Test
    public void questionsLoadFromServerAndAnswersAreSaved() {
        // Keeps the profile object itself, so the assertions at the end read what the app's
        // answers wrote into it.
        JsonObject jordan = server.state.users.get("jordan").profile;
        jordan.addProperty("onboardingComplete", false);
        logIn("jordan", PASSWORD);
        MetaBankQuestionOneFragment one = waitForScreen(MetaBankQuestionOneFragment.class);
        // Waits for the list to hold more than one entry before choosing from it.
        waitUntil("occupations", () -> ((Spinner) one.requireView().findViewById(R.id.spinner)).getCount() > 1);
        // Position 3 is the choice the final assertion expects to be saved as "STUDENT".
        choose(one.requireView().findViewById(R.id.spinner_occupation_widget), 3);
        waitUntil("next enabled", () -> one.requireView().findViewById(R.id.next_button).isEnabled());
        tap(one.requireView().findViewById(R.id.next_button));

        MetaBankQuestionTwoFragment two = waitForScreen(MetaBankQuestionTwoFragment.class);
        waitUntil("deposit options", () -> ((Spinner) two.requireView().findViewById(R.id.spinner)).getCount() > 1);
        choose(two.requireView().findViewById(R.id.spinner_amount_widget), 1);
        waitUntil("done enabled", () -> two.requireView().findViewById(R.id.goto_dashboard_button).isEnabled());
        tap(two.requireView().findViewById(R.id.goto_dashboard_button));
        // Waiting for the dashboard ensures the answers were submitted before the profile is
        // checked.
        waitForDestination(R.id.dashboardFragment);
        assertEquals("STUDENT", jordan.get("occupation").getAsString());
        assertTrue(jordan.get("onboardingComplete").getAsBoolean());
    }

    @Test
    public void unconfirmedEmailShowsAddressAndResendsIt() {
        // With emailConfirmed false, login leads to the verification screen.
        server.state.users.get("jordan").profile.addProperty("emailConfirmed", false);
        logIn("jordan", PASSWORD);
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        waitUntil("address", () -> screenText().contains("jordan@example.com"));
        // The resend action is a link inside this text rather than a button, hence clickLink.
        clickLink(verify.requireView().findViewById(R.id.did_not_receive_email_text_view));
        waitUntil("resent", () -> screenText().contains(controller.get().getString(R.string.verify_email_resend_text_successful)));
        tap(verify.requireView().findViewById(R.id.back_to_login_button));
        waitForDestination(R.id.loginFragment);
    }

    @Test
    public void backFromQuestionOneLogsOut() {
        server.state.users.get("jordan").profile.addProperty("onboardingComplete", false);
        logIn("jordan", PASSWORD);
        waitForScreen(MetaBankQuestionOneFragment.class);
        // Back on the first question ends with the activity finishing and MainActivity being
        // started again, which the assertion reads from the shadow's next started activity.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitUntil("restart", () -> controller.get().isFinishing());
        assertEquals(com.solbetor.platform.ui.MainActivity.class.getName(),
            shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromProfileResendsToTheNewAddressAndGoesBack() {
        // An unverified, non-primary address added to the server profile and used below as the
        // profile's new e-mail; the test keeps the reference so it can flip isVerified later.
        JsonObject email = new JsonObject();
        email.addProperty("id", "e2");
        email.addProperty("value", "jordan.new@example.com");
        email.addProperty("isPrimary", false);
        email.addProperty("isVerified", false);
        server.state.users.get("jordan").profile.getAsJsonArray("emails").add(email);
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        tap(controller.get().findViewById(R.id.menu_item_bottom_nav_profile));
        waitForScreen(ProfileFragment.class);
        Bundle args = new Bundle();
        args.putBoolean("isFromProfile", true);
        args.putString("newEmail", "jordan.new@example.com");
        // Navigates straight to the verification screen with the arguments the profile flow would
        // pass, so it shows newEmail rather than the primary address.
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.verifyEmailFragment, args);
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        waitUntil("address", () -> screenText().contains("jordan.new@example.com"));

        TextView link = verify.requireView().findViewById(R.id.did_not_receive_email_text_view);
        clickLink(link);
        waitUntil("resent", () -> screenText().contains(controller.get().getString(R.string.verify_email_resend_text_successful)));
        // Changing the same object the server holds makes the second resend be refused as already
        // verified.
        email.addProperty("isVerified", true);
        clickLink(link);
        waitUntil("refused", () -> screenText().contains("That email address is already verified."));
        // The action bar's left item returns to the profile, the screen that opened verification.
        tap(verify.requireView().findViewById(R.id.serve_action_bar).findViewById(R.id.serve_left_bar_action_item));
        waitForScreen(ProfileFragment.class);
    }
}
