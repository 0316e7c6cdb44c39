package com.solbetor.platform.ui.otp;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.AuthTestBase;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Second factor: the server asks for a code, sends it (to its log), refuses a wrong one, accepts the right one. */
public class OtpTest extends AuthTestBase {

    @Test
    public void codeByEmailThenWrongThenRightCodeGoesToDashboard() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            prefs().edit().putBoolean("already_saved_credentials", true).commit();
            logIn("taylor", PASSWORD);
            waitForScreen(OtpSelectionFragment.class).requireView().findViewById(R.id.otp_send_email).performClick();
            OtpVerificationFragment verify = waitForScreen(OtpVerificationFragment.class);
            Matcher code = Pattern.compile("one-time code for taylor sent by email to taylor@example.com: (\\d{6})").matcher(log.toString());
            assertTrue(code.find());

            View v = verify.requireView();
            type(v.findViewById(R.id.otp_verify_code_edit_text), "000000".equals(code.group(1)) ? "111111" : "000000");
            v.findViewById(R.id.mainCta).performClick();
            waitUntil("wrong code message", () -> screenText().contains("That code is not correct."));

            type(v.findViewById(R.id.otp_verify_code_edit_text), code.group(1));
            v.findViewById(R.id.mainCta).performClick();
            waitForScreen(OtpVerificationSuccessFragment.class).requireView().findViewById(R.id.back_to_home_button).performClick();
            waitForDestination(R.id.dashboardFragment);
        } finally {
            System.setOut(out);
        }
    }
}
