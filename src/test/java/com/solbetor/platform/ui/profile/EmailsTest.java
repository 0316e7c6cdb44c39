/*
 * Tests the e-mail management screens against the server's stored profile. seed adds extra
 * addresses to the server's e-mail array before the screen loads, and email looks one up again to
 * check what the server stored. The tests add an address and reach its verify screen, tick a row
 * as primary and save, and delete through the edit dialog. They also correct an unverified
 * address, check that deleting the ticked row disables Save only once no rows remain, and check
 * that a save with the server down shows an error.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.email.verify.VerifyEmailFragment;
import com.solbetor.platform.ui.profile.email.EditEmailsFragment;
import com.solbetor.platform.ui.profile.email.ManageEmailsFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** E-mails: the list, adding one (then its verify screen), making one primary, deleting and editing. */
public class EmailsTest extends ProfileTestBase {

    /**
     * Seeds are always non-primary, and their id is the address itself; this must run before the
     * screen opens, because the screen loads the list when it opens.
     */
    private void seed(String value, boolean verified) {
        JsonObject e = new JsonObject();
        e.addProperty("id", value);
        e.addProperty("value", value);
        e.addProperty("isPrimary", false);
        e.addProperty("isVerified", verified);
        jordan().profile.getAsJsonArray("emails").add(e);
    }

    /**
     * This is a linear search by value; null means the server no longer has that address, which is
     * what the delete waits look for.
     */
    private JsonObject email(String value) {
        for (com.google.gson.JsonElement e : jordan().profile.getAsJsonArray("emails")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * This container holds one row per seeded address; the primary address is shown in its own
     * field, outside these rows.
     */
    private ViewGroup rows() {
        return (ViewGroup) find(R.id.other_email_container);
    }

    private void openEmails() {
        openProfile();
        tap(find(R.id.email_section));
        waitForScreen(ManageEmailsFragment.class);
    }

    @Test
    public void addASecondaryEmailAndGoToItsVerifyScreen() {
        openEmails();
        click(R.id.add_email_button);
        type(find(R.id.edit_text_new_email), "jordan.home@example.com");
        // Pending work is allowed to run so that the typed address can enable Next before it is
        // clicked.
        settle();
        click(R.id.next_button);
        waitForScreen(VerifyEmailFragment.class);
        // A newly added address is stored on the server as unverified.
        assertFalse(email("jordan.home@example.com").get("isVerified").getAsBoolean());
        controller.get().onBackPressed();
        waitForScreen(ManageEmailsFragment.class);
        // After going back, the primary field still shows the profile's main e-mail.
        assertEquals(jordan().profile.get("email").getAsString(), ((TextView) find(R.id.edit_text_email).findViewById(R.id.text_input_edit_text)).getText().toString());
    }

    @Test
    public void makePrimaryDeleteAndEditUnverified() {
        seed("jordan.work@example.com", true);
        seed("jordan.old@example.com", true);
        seed("jordan.typo@exmple.com", false);
        openEmails();
        waitUntil("rows", () -> rows().getChildCount() == 3);
        assertTrue(screenText().contains("jordan.typo@exmple.com"));

        // Row 0 is the first address seeded, which the assertions below expect to become primary.
        tap(((CheckBoxView) rows().getChildAt(0).findViewById(R.id.make_primary_email_checkbox)).getCheckbox());
        click(R.id.save_changes_button);
        waitForScreen(ProfileFragment.class);
        assertTrue(email("jordan.work@example.com").get("isPrimary").getAsBoolean());
        // Making an address primary also replaces the profile's main e-mail field on the server.
        assertEquals("jordan.work@example.com", jordan().profile.get("email").getAsString());
        waitUntil("profile reloaded", () -> screenText().contains("jordan.work@example.com"));

        tap(find(R.id.email_section));
        waitForScreen(ManageEmailsFragment.class);
        waitUntil("rows", () -> rows().getChildCount() == 3);
        View old = null;
        // The row is found by its text, because the order after the primary change is not assumed.
        for (int i = 0; i < rows().getChildCount(); i++) {
            if (visibleTexts(rows().getChildAt(i)).contains("jordan.old@example.com")) old = rows().getChildAt(i);
        }
        assertNotEquals(Color.WHITE, ((TextView) old.findViewById(R.id.edit_button)).getCurrentTextColor());
        tap(old.findViewById(R.id.edit_button));
        // For this verified row, the edit button opens a dialog holding the delete button, while
        // the unverified row's button opens the edit screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.findViewById(R.id.delete_email_button));
        // The wait needs both the server removal and the row gone from the screen.
        waitUntil("deleted", () -> email("jordan.old@example.com") == null && rows().getChildCount() == 2);

        for (int i = 0; i < rows().getChildCount(); i++) {
            if (visibleTexts(rows().getChildAt(i)).contains("jordan.typo@exmple.com")) tap(rows().getChildAt(i).findViewById(R.id.edit_button));
        }
        waitForScreen(EditEmailsFragment.class);
        // The typo in the domain is corrected; saving an edited address leads to its verify
        // screen.
        type(find(R.id.edit_text_email), "jordan.typo@example.com");
        settle();
        click(R.id.save_changes_button);
        waitForScreen(VerifyEmailFragment.class);
        assertTrue(email("jordan.typo@example.com") != null);
    }

    @Test
    public void deletingTheAddressTickedAsPrimaryLeavesNothingToSave() {
        seed("jordan.work@example.com", true);
        seed("jordan.old@example.com", true);
        openEmails();
        waitUntil("rows", () -> rows().getChildCount() == 2);
        // The first row is ticked as primary, then the other row is deleted.
        tap(((CheckBoxView) rows().getChildAt(0).findViewById(R.id.make_primary_email_checkbox)).getCheckbox());

        tap(rows().getChildAt(1).findViewById(R.id.edit_button));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_email_button));
        waitUntil("deleted", () -> email("jordan.old@example.com") == null && rows().getChildCount() == 1);
        // Deleting the unticked row keeps the tick on the remaining one, and Save stays enabled.
        assertTrue(((CheckBoxView) rows().getChildAt(0).findViewById(R.id.make_primary_email_checkbox)).getCheckbox().isChecked());
        assertTrue(find(R.id.save_changes_button).isEnabled());

        tap(rows().getChildAt(0).findViewById(R.id.edit_button));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_email_button));
        waitUntil("deleted", () -> email("jordan.work@example.com") == null && rows().getChildCount() == 0);
        // Once the ticked row itself is deleted, no rows remain and Save turns off.
        assertFalse(find(R.id.save_changes_button).isEnabled());
    }

    @Test
    public void anEditThatCannotReachTheServerSaysSo() throws Exception {
        seed("jordan.typo@exmple.com", false);
        openEmails();
        waitUntil("rows", () -> rows().getChildCount() == 1);
        tap(rows().getChildAt(0).findViewById(R.id.edit_button));
        waitForScreen(EditEmailsFragment.class);
        type(find(R.id.edit_text_email), "jordan.typo@example.com");
        settle();
        // The server stops after the edit is typed, so only the save request fails.
        server.shutdown();
        click(R.id.save_changes_button);
        waitUntil("error", () -> screenText().contains(controller.get().getString(R.string.toast_error_description)));
        assertTrue(currentFragment() instanceof EditEmailsFragment);
    }
}
