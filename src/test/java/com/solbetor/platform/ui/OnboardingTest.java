package com.solbetor.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.Spinner;
import android.widget.TextView;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.email.verify.VerifyEmailFragment;
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneFragment;
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionTwoFragment;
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
        JsonObject jordan = server.state.users.get("jordan").profile;
        jordan.addProperty("onboardingComplete", false);
        logIn("jordan", PASSWORD);
        MetaBankQuestionOneFragment one = waitForScreen(MetaBankQuestionOneFragment.class);
        waitUntil("occupations", () -> ((Spinner) one.requireView().findViewById(R.id.spinner)).getCount() > 1);
        choose(one.requireView().findViewById(R.id.spinner_occupation_widget), 3);
        waitUntil("next enabled", () -> one.requireView().findViewById(R.id.next_button).isEnabled());
        one.requireView().findViewById(R.id.next_button).performClick();

        MetaBankQuestionTwoFragment two = waitForScreen(MetaBankQuestionTwoFragment.class);
        waitUntil("deposit options", () -> ((Spinner) two.requireView().findViewById(R.id.spinner)).getCount() > 1);
        choose(two.requireView().findViewById(R.id.spinner_amount_widget), 1);
        waitUntil("done enabled", () -> two.requireView().findViewById(R.id.goto_dashboard_button).isEnabled());
        two.requireView().findViewById(R.id.goto_dashboard_button).performClick();
        waitForDestination(R.id.dashboardFragment);
        assertEquals("STUDENT", jordan.get("occupation").getAsString());
        assertTrue(jordan.get("onboardingComplete").getAsBoolean());
    }

    @Test
    public void unconfirmedEmailShowsAddressAndResendsIt() {
        server.state.users.get("jordan").profile.addProperty("emailConfirmed", false);
        logIn("jordan", PASSWORD);
        VerifyEmailFragment verify = waitForScreen(VerifyEmailFragment.class);
        waitUntil("address", () -> screenText().contains("jordan@example.com"));
        TextView link = verify.requireView().findViewById(R.id.did_not_receive_email_text_view);
        ((Spannable) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        waitUntil("resent", () -> screenText().contains(controller.get().getString(R.string.verify_email_resend_text_successful)));
        verify.requireView().findViewById(R.id.back_to_login_button).performClick();
        waitForDestination(R.id.loginFragment);
    }
}
