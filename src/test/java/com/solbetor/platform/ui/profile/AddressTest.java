/*
 * Tests the address-change flow of the profile, screen by screen. It checks the shown address,
 * types a zip code, opens the search screen and waits for the server's suggestions. It then picks
 * one from the popup list, comes back to the form with its fields filled, saves, and checks both
 * the profile screen and the server's stored address.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.profile.address.ProfileAddressFragment;
import com.solbetor.platform.ui.profile.address.ProfileChangeAddressFragment;
import com.solbetor.platform.ui.profile.address.ProfileEditAddressFragment;
import com.solbetor.platform.ui.profile.address.SearchAddressFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The address: shown, a zip code, the server's suggestions, one chosen and saved. */
public class AddressTest extends ProfileTestBase {

    @Test
    public void searchChooseAndSaveANewAddress() {
        openProfile();
        tap(find(R.id.address_section));
        waitForScreen(ProfileAddressFragment.class);
        // This is the address seeded in the server state for the signed-in user.
        assertTrue(screenText().contains("12 Main St, Austin, TX, 78701"));
        click(R.id.change_address_edit_button);

        waitForScreen(ProfileEditAddressFragment.class);
        type(find(R.id.edit_address_zip_code_text), "78701");
        // A valid zip code alone must enable Next.
        assertTrue(find(R.id.edit_address_next_button).isEnabled());
        click(R.id.edit_address_next_button);

        waitForScreen(ProfileChangeAddressFragment.class);
        // The address field is a compound view; only a tap on its inner edit text opens the search
        // screen.
        tap(find(R.id.edit_address_edit_text).findViewById(R.id.text_input_edit_text));
        waitForScreen(SearchAddressFragment.class);
        AutoCompleteTextView search = (AutoCompleteTextView) find(R.id.address_autocomplete_text_view);
        search.setText("congress");
        // The adapter fills asynchronously from the server's reply for "congress", so the test
        // waits for the three suggestions before using them.
        waitUntil("suggestions", () -> search.getAdapter().getCount() == 3);
        search.showDropDown(); // the widget drops them down itself in a focused window, which Robolectric's isn't
        assertEquals("100 Congress Ave, Austin, TX, 78701", search.getAdapter().getItem(0).toString());
        // The latest popup window is the drop-down just shown, and its content view is the
        // ListView that holds the suggestion rows.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Rows are laid out after the popup shows, so the test waits for all three.
        waitUntil("suggestion rows", () -> list.getChildCount() == 3);
        assertTrue(list.getChildAt(1).isShown());
        // This picks position 1, the second suggestion rather than the first one checked above;
        // the address expected at the end is that second one.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

        waitForScreen(ProfileChangeAddressFragment.class);
        assertEquals("Address line 1", ((TextInputLayout) find(R.id.edit_address_edit_text).findViewById(R.id.text_input_layout)).getHint().toString());
        // Pending work is allowed to run so that the fields filled from the suggestion can enable
        // Save.
        settle();
        waitUntil("save enabled", () -> find(R.id.edit_address_save_changes_button).isEnabled());
        // The state spinner is set from the chosen suggestion, not typed in.
        assertEquals("TX", ((Spinner) find(R.id.spinner_state_widget).findViewById(R.id.spinner)).getSelectedItem());
        click(R.id.edit_address_save_changes_button);

        waitForScreen(ProfileFragment.class);
        waitUntil("new address shown", () -> screenText().contains("1100 Congress Ave, Austin, TX, 78701"));
        // The server's stored profile is read too, so the test proves the save reached the server
        // and not only the screen.
        assertEquals("1100 Congress Ave", jordan().profile.getAsJsonObject("address").get("addressLine1").getAsString());
    }
}
