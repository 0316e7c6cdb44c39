/*
 * Tests the phone-number screen against the server. For a mobile number, it reads the SMS code
 * that the in-process server prints to standard output, checks that a wrong code leaves the stored
 * number unchanged, and checks that the right code stores the number as verified. It also checks
 * that an "other" number is saved at once and marked as not mobile.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.profile.phonenumber.PhoneNumberFragment;
import com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberFragment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Phone: a new mobile number with consent is verified by the code the server texts (a wrong one refused); another number is saved directly. */
public class PhoneTest extends ProfileTestBase {

    @Test
    public void newMobileNumberNeedsTheTextedCode() {
        // Output is captured only for this test, and the finally block restores System.out even if
        // an assertion fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush puts the server's line into the buffer as soon as it prints.
        System.setOut(new PrintStream(log, true));
        try {
            openProfile();
            tap(find(R.id.phone_number_section));
            waitForScreen(PhoneNumberFragment.class);
            type(find(R.id.edit_phone_number_text), "5125550199");
            // The ten typed digits are shown with area-code formatting.
            assertTrue(screenText().contains("(512) 555-0199"));
            click(R.id.update_phone_number_button);

            waitForScreen(VerifyPhoneNumberFragment.class);
            // The code is sent after the verify screen opens, so the test waits for the log line
            // before reading it.
            waitUntil("code texted", () -> log.toString().contains("to 5125550199"));
            // The code is exactly six digits after the fixed phrase.
            Matcher m = Pattern.compile("to 5125550199: your verification code is (\\d{6})").matcher(log.toString());
            assertTrue(m.find());
            // This enters a code sure to be wrong: "111111" if the real code is "000000",
            // otherwise "000000".
            type(find(R.id.verify_phone_number_edit_text), m.group(1).equals("000000") ? "111111" : "000000");
            click(R.id.mainCta);
            waitUntil("refused", () -> screenText().contains(controller.get().getString(R.string.verify_phone_number_invalid_code_toast_message)));
            // After the refusal, the server still holds the old number.
            assertEquals("5555550100", jordan().profile.get("phoneNumber").getAsString());

            type(find(R.id.verify_phone_number_edit_text), m.group(1));
            click(R.id.mainCta);
            waitForScreen(PhoneNumberFragment.class);
            assertEquals("5125550199", jordan().profile.get("phoneNumber").getAsString());
            // The right code both stores the new number and marks the phone as verified.
            assertTrue(jordan().profile.get("isPhoneVerified").getAsBoolean());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void otherNumberIsSavedWithoutACode() {
        openProfile();
        tap(find(R.id.phone_number_section));
        waitForScreen(PhoneNumberFragment.class);
        // The bottom navigation is hidden while the phone screen is open.
        assertEquals(View.GONE, controller.get().findViewById(R.id.bottom_nav_view).getVisibility());
        // Choosing "other" skips the code step, and the number is saved with isMobile set to
        // false.
        click(R.id.other_radio_button);
        type(find(R.id.edit_phone_number_text), "5125550142");
        click(R.id.update_phone_number_button);
        waitForScreen(ProfileFragment.class);
        assertEquals("5125550142", jordan().profile.get("phoneNumber").getAsString());
        assertFalse(jordan().profile.get("isMobile").getAsBoolean());
    }
}
