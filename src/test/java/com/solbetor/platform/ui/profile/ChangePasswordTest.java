/*
 * Tests the change-password screen against the server. It checks the live rule indicators and the
 * button state while typing, a refusal of a wrong current password, a change after the new
 * password is corrected, and the error shown when the server cannot be reached. Success is checked
 * in the server's stored password and a saved preference.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.profile.changepassword.ChangePasswordFragment;
import com.solbetor.platform.widgets.FieldValidator;
import org.junit.Test;

/** Change password: the rules shown as typed, the server refusing a wrong current password, then the change. */
public class ChangePasswordTest extends ProfileTestBase {

    private void openChangePassword() {
        openProfile();
        tap(find(R.id.settings_change_password_section));
        waitForScreen(ChangePasswordFragment.class);
    }

    @Test
    public void wrongCurrentPasswordIsRefusedThenTheRightOneChangesIt() {
        openChangePassword();

        // "newpass1" has eight characters but no uppercase letter, so the length rule passes, the
        // uppercase rule fails and Update stays disabled.
        type(find(R.id.new_password_edit_text), "newpass1");
        assertTrue(((FieldValidator) find(R.id.atleast_char_validation_text_view)).isValid());
        assertFalse(((FieldValidator) find(R.id.atleast_uppercase_validation_text_view)).isValid());
        assertFalse(find(R.id.update_password_button).isEnabled());

        // Every field is valid on the form, so the button is enabled; only the server can reject
        // this current password.
        type(find(R.id.current_password_edit_text), "NotMine123");
        type(find(R.id.new_password_edit_text), "Newpass123");
        type(find(R.id.confirm_new_password_edit_text), "Newpass123");
        assertTrue(find(R.id.update_password_button).isEnabled());
        click(R.id.update_password_button);
        waitUntil("refused", () -> screenText().contains("The current password is not correct."));
        // After the refusal, the server still holds the old password.
        assertEquals(PASSWORD, jordan().password);

        // Only the current password is retyped; the new and confirm fields keep "Newpass123" from
        // before.
        type(find(R.id.current_password_edit_text), PASSWORD);
        click(R.id.update_password_button);
        waitForScreen(ProfileFragment.class);
        assertEquals("Newpass123", jordan().password);
        // A successful change also sets this preference to true.
        assertTrue(prefs().getBoolean("change_password", false));
    }

    @Test
    public void correctingTheNewPasswordAfterTheConfirmationLetsItChange() {
        openChangePassword();

        type(find(R.id.current_password_edit_text), PASSWORD);
        // The confirmation is typed while the new password differs from it, then the new one is
        // corrected to match; the button must re-check after the new field changes, not only the
        // confirm field.
        type(find(R.id.new_password_edit_text), "Newpass12");
        type(find(R.id.confirm_new_password_edit_text), "Newpass123");
        type(find(R.id.new_password_edit_text), "Newpass123");
        click(R.id.update_password_button);
        waitForScreen(ProfileFragment.class);
        assertEquals("Newpass123", jordan().password);
    }

    @Test
    public void aChangeThatCannotReachTheServerSaysSoAndStays() throws Exception {
        openChangePassword();

        type(find(R.id.current_password_edit_text), PASSWORD);
        type(find(R.id.new_password_edit_text), "Newpass123");
        type(find(R.id.confirm_new_password_edit_text), "Newpass123");
        // The server is stopped before the tap, so the request fails and the screen should show
        // the generic error text and stay open.
        server.shutdown();
        click(R.id.update_password_button);
        waitUntil("error", () -> screenText().contains(controller.get().getString(R.string.toast_error_description)));
        assertTrue(currentFragment() instanceof ChangePasswordFragment);
    }
}
