/*
 * Drives the forgot-username and forgot-password flows from the login screen through Robolectric
 * against the test server. Each test reaches the form with open, which picks one option from the
 * forgot dialog, then fills and sends it with submit. The server then shows either the success
 * screen or a refusal that leaves the same form current for another try.
 */
package com.solbetor.platform.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.AuthTestBase;
import com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsFragment;
import com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Forgot username / password: card and security code checked by the app, then by the server. */
public class CredentialsTest extends AuthTestBase {

    /**
     * Reaches the form in three steps that must run in this order: open the login screen, tap its
     * forgot button, then tap the dialog option whose id is button. It returns the form once that
     * fragment is current.
     */
    private ForgotCredentialsFragment open(int button) {
        tap(openLogin().requireView().findViewById(R.id.button_forgot_username_password));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(button));
        return waitForScreen(ForgotCredentialsFragment.class);
    }

    /**
     * Types the card and then the security code before tapping submit, so the button's enabled
     * state already reflects both fields.
     */
    private void submit(ForgotCredentialsFragment f, String card, String cvv) {
        View v = f.requireView();
        type(v.findViewById(R.id.edit_text_cardnumber), card);
        type(v.findViewById(R.id.edit_text_cvv), cvv);
        tap(v.findViewById(R.id.btn_submit));
    }

    @Test
    public void forgotUsernameShowsTheUsername() {
        // jordan's card: 411111 + account id 100000 + last four 0000, security code 000
        submit(open(R.id.forgot_username_button), "4111111000000000", "000");
        waitForScreen(ForgotCredentialsSuccessFragment.class);
        waitUntil("username", () -> screenText().contains("Your username is jordan"));
    }

    @Test
    public void forgotPasswordChecksCardAndCodeThenSucceeds() {
        ForgotCredentialsFragment f = open(R.id.forgot_password_button);
        View v = f.requireView();
        // Fifteen digits, one short of the sixteen-digit card used elsewhere, must leave submit
        // disabled even though a security code is present.
        type(v.findViewById(R.id.edit_text_cardnumber), "411111100000000");
        type(v.findViewById(R.id.edit_text_cvv), "000");
        assertFalse(v.findViewById(R.id.btn_submit).isEnabled());

        type(v.findViewById(R.id.edit_text_cardnumber), "4111111000000000");
        // Opens the tooltip on the security code field and closes its dialog with the dialog
        // button before the form is sent.
        tap(v.findViewById(R.id.edit_text_cvv).findViewById(R.id.tooltip_button));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button));

        // Code 999 does not match the card, so the refusal text appears and the same fragment f
        // stays current; resubmitting it with 000 then reaches the success screen.
        submit(f, "4111111000000000", "999");
        waitUntil("refusal", () -> screenText().contains("We couldn't find an account"));
        assertTrue(currentFragment() instanceof ForgotCredentialsFragment);
        submit(f, "4111111000000000", "000");
        tap(waitForScreen(ForgotCredentialsSuccessFragment.class).requireView()
            .findViewById(R.id.forgot_credentials_back_to_login_button));
        waitForScreen(LoginFragment.class);
    }
}
