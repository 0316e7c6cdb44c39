/*
 * Tests the second login factor against the in-process server, which prints each one-time code to
 * standard output. Before each test, System.out is sent into an in-memory buffer so that sentCode
 * can read the codes back, and afterwards the real stream is put back. Each test calls codeBy to
 * log in and choose a channel, then types wrong and right codes with enter. It then follows where
 * the app goes: the dashboard, onboarding or the locked-account screen.
 */
package com.solbetor.platform.ui.otp;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.AuthTestBase;
import com.solbetor.platform.ui.login.accountlocked.AccountLockedFragment;
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneFragment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Second factor: the server asks for a code, sends it (to its log), refuses a wrong one, accepts the right one. */
public class OtpTest extends AuthTestBase {
    /**
     * The real stream is kept so that restoreOut can put it back; otherwise later tests would
     * print into a buffer nobody reads.
     */
    private final PrintStream out = System.out;
    /**
     * This buffer is never cleared during a test, so it holds every code sent so far, and sentCode
     * has to pick the newest one.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void captureServerLog() {
        // Autoflush makes each println land in the buffer at once, so the waits that read it see
        // the line as soon as the server prints it.
        System.setOut(new PrintStream(log, true));
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    /** Logs taylor in, picks the channel and returns the verification screen. */
    private OtpVerificationFragment codeBy(int channel) {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("taylor", PASSWORD);
        // The channel is a view id on the selection screen: the email button, the SMS button or
        // the have-a-code link.
        tap(waitForScreen(OtpSelectionFragment.class).requireView().findViewById(channel));
        return waitForScreen(OtpVerificationFragment.class);
    }

    /** The last code the server sent. */
    private String sentCode() {
        // Exactly six digits must follow the colon; a line ending ": 482913" yields "482913".
        Matcher m = Pattern.compile("one-time code for taylor sent by \\w+ to \\S+: (\\d{6})").matcher(log.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        // This is null when nothing matched, for example before any code was sent.
        return code;
    }

    private void enter(OtpVerificationFragment verify, String code) {
        View v = verify.requireView();
        type(v.findViewById(R.id.otp_verify_code_edit_text), code);
        tap(v.findViewById(R.id.mainCta));
    }

    private static String wrong(String code) {
        // This always returns a six-digit string that differs from the sent code: "000000" gives
        // "111111", and anything else, null included, gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void codeByEmailThenWrongThenRightCodeGoesToDashboard() {
        OtpVerificationFragment verify = codeBy(R.id.otp_send_email);
        assertTrue(log.toString().contains("sent by email to taylor@example.com"));
        enter(verify, wrong(sentCode()));
        waitUntil("wrong code message", () -> screenText().contains("That code is not correct."));
        // No resend has happened, so this is the same code that was just refused, now entered
        // correctly.
        enter(verify, sentCode());
        tap(waitForScreen(OtpVerificationSuccessFragment.class).requireView().findViewById(R.id.back_to_home_button));
        waitForDestination(R.id.dashboardFragment);
    }

    @Test
    public void resentCodeBySmsLeadsToOnboardingWhenNotOnboarded() {
        // The server-side profile is changed before login, so the success screen's button leads to
        // the first bank question instead of the dashboard.
        server.state.users.get("taylor").profile.addProperty("onboardingComplete", false);
        OtpVerificationFragment verify = codeBy(R.id.otp_send_sms);
        // The first code is kept so the wait below can tell that a new one was logged.
        String first = sentCode();
        tap(verify.requireView().findViewById(R.id.resend_button));
        waitUntil("resent", () -> screenText().contains("We sent you a new code.") && !first.equals(sentCode()));
        assertTrue(log.toString().contains("sent by sms to 5555550100"));
        enter(verify, sentCode());
        tap(waitForScreen(OtpVerificationSuccessFragment.class).requireView().findViewById(R.id.back_to_home_button));
        waitForScreen(MetaBankQuestionOneFragment.class);
    }

    @Test
    public void haveACodeThenThreeWrongCodesLockTheAccount() {
        // If no code is in the log, sentCode returns null, so wrong enters "000000" on each try.
        OtpVerificationFragment verify = codeBy(R.id.have_code_link);
        // Three wrong tries are made, and the locked-account screen is expected only after them.
        for (int i = 0; i < 3; i++) {
            enter(verify, wrong(sentCode()));
            // One answer at a time: answers that cross each other would reach the screen out of order.
            long answered = System.currentTimeMillis() + 1000;
            // Each try waits a second of wall-clock time, so the loop takes at least three
            // seconds.
            waitUntil("answer", () -> System.currentTimeMillis() > answered);
        }
        waitForScreen(AccountLockedFragment.class);
        waitUntil("locked message", () -> screenText().contains("your account is locked"));
    }
}
