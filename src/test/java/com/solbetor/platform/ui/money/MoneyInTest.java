/*
 * Covers the Money In tab against the test server's state for jordan: feature-driven menu rows,
 * requesting money from a contact, adding, editing and deleting contacts, barcode cash reload, and
 * cash reload locations. Tests reach each screen by opening the tab and clicking its row. helpSeen
 * marks a first-access help as already shown, so the row opens its screen directly. A test that
 * skips helpSeen must pass through MoneyHelpFragment first. Results are checked on screen and in
 * the server's stored contacts and money moves. Several tests shut the server down just before the
 * action under test and expect the error toast.
 */
package com.solbetor.platform.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.MoneyInFragment;
import com.solbetor.platform.ui.money.moneyin.barcodecash.AddCashWithBarcodeFragment;
import com.solbetor.platform.ui.money.moneyin.barcodecash.RetailerBarcodeFragment;
import com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsFragment;
import com.solbetor.platform.ui.money.moneyin.contacts.RequestMoneyListContactsFragment;
import com.solbetor.platform.ui.money.moneyin.contacts.addcontact.RequestMoneyAddContactFragment;
import com.solbetor.platform.ui.money.moneyin.contacts.editcontact.RequestMoneyEditContactFragment;
import com.solbetor.platform.ui.money.moneyin.requestmoney.RequestMoneyFragment;
import com.solbetor.platform.ui.money.moneyin.successconfirmation.RequestMoneySuccessConfirmationFragment;
import com.solbetor.platform.ui.money.help.MoneyHelpFragment;
import com.solbetor.platform.ui.webviews.WebViewFragment;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Money In tab: its menu, request money with contacts, barcode cash reload and cash reload locations. */
public class MoneyInTest extends MoneyTestBase {

    /** The phone's contacts, as the device's contacts provider answers the Data query. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection, arguments and sort order, so every query returns
         * the same two rows for contact 7. One row is a phone number and one is an email, told
         * apart by the mimetype column as in the platform's Data table. Pat Doe's name is on both
         * rows.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "display_name", "mimetype", "data1"});
            c.addRow(new Object[] {7L, "Pat Doe", "vnd.android.cursor.item/phone_v2", "5125550188"});
            c.addRow(new Object[] {7L, "Pat Doe", "vnd.android.cursor.item/email_v2", "pat@example.com"});
            return c;
        }
        /**
         * Writes change nothing: insert gives no URI, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void menuShowsRowsAsTheFeaturesSayAndOpensWebPages() {
        // Turning showDirectDeposit off in the server profile before the tab opens must hide the
        // direct deposit row. The request money row must stay visible with its icon.
        jordan().profile.getAsJsonObject("features").addProperty("showDirectDeposit", false);
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        assertEquals(View.GONE, find(R.id.direct_deposit_item).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.request_money_item).getVisibility());
        assertNotNull(((ImageView) find(R.id.request_money_item).findViewById(R.id.item_image_view)).getDrawable());
        click(R.id.transfer_item);
        waitForScreen(WebViewFragment.class);
    }

    @Test
    public void requestMoneyFromAContactAfterTheHelpWithPhoneContactsAndARefusal() {
        // The permission grant and the provider registered under ContactsContract.AUTHORITY are
        // both set up before the contact list loads, so Pat Doe from PhoneContacts can appear in
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // An earlier money move naming the second stored contact gives the list a recent contact,
        // which makes the recent contacts header visible. It also means moneyMoves starts at size
        // 1.
        JsonObject earlier = new JsonObject();
        earlier.add("contactId", jordan().contacts.get(1).getAsJsonObject().get("id"));
        jordan().moneyMoves.add(earlier);
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.request_money_item);
        waitForScreen(MoneyHelpFragment.class);
        click(R.id.help_continue_button);
        waitForScreen(RequestMoneyListContactsFragment.class);
        waitForText("Pat Doe");
        waitUntil("recent contacts", () -> find(R.id.request_money_recent_contacts_header).getVisibility() == View.VISIBLE);
        ((EditText) find(R.id.searchBarContacts)).setText("avery");
        waitUntil("search", () -> !screenText().contains("Sam Lee") && !screenText().contains("Pat Doe"));
        clickText("Avery Brooks", 0);
        waitForScreen(RequestMoneyFragment.class);
        // Continue starts disabled because no amount has been entered yet.
        assertFalse(find(R.id.continue_button).isEnabled());
        ((EditText) find(R.id.optional_note_edit_text)).setText("Lunch");
        EditText amount = find(R.id.currency_field).findViewById(R.id.amount_edit_text);
        // 1500.00 is refused with a message containing limited. moneyMoves stays at its single
        // earlier entry, so no request was recorded.
        amount.setText("1500.00");
        click(R.id.continue_button);
        waitUntil("refusal shown", () -> find(R.id.bluebird_balance_error_text_view).getVisibility() == View.VISIBLE
            && ((TextView) find(R.id.bluebird_balance_error_text_view)).getText().toString().contains("limited"));
        assertEquals(1, jordan().moneyMoves.size());

        // 25.00 on the same screen succeeds. The new request is moneyMoves entry 1, after the
        // earlier one, and it carries the type, amount and note checked below. The confirmation
        // shows its transactionId and the contact's email.
        amount.setText("25.00");
        click(R.id.continue_button);
        waitForScreen(RequestMoneySuccessConfirmationFragment.class);
        JsonObject request = jordan().moneyMoves.get(1).getAsJsonObject();
        assertEquals("request", request.get("type").getAsString());
        assertEquals(25.0, request.get("amount").getAsDouble(), 0.001);
        assertEquals("Lunch", request.get("note").getAsString());
        waitForText(request.get("transactionId").getAsString());
        waitForText("avery.brooks@example.com");
    }

    @Test
    public void requestThatCannotReachTheServerSaysSo() throws Exception {
        // Marking the help seen lets the request money row open the contact list directly.
        helpSeen("is_request_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.request_money_item);
        waitForScreen(RequestMoneyListContactsFragment.class);
        clickText("Avery Brooks", 0);
        waitForScreen(RequestMoneyFragment.class);
        ((EditText) find(R.id.currency_field).findViewById(R.id.amount_edit_text)).setText("25.00");
        // The shutdown comes after the amount is typed, so only the continue request fails. The
        // error toast appears and the request screen stays current.
        server.shutdown();
        click(R.id.continue_button);
        waitForText(controller.get().getString(R.string.toast_error_description));
        assertTrue(currentFragment() instanceof RequestMoneyFragment);
    }

    @Test
    public void amountTypedWhereTheDecimalSeparatorIsACommaAndThenClearedStaysAnAmount() {
        helpSeen("is_request_money_first_access");
        // The default Locale is JVM-wide, so the old value is saved here and restored in finally.
        // That keeps the German locale out of later tests even if an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
            click(R.id.request_money_item);
            waitForScreen(RequestMoneyListContactsFragment.class);
            clickText("Avery Brooks", 0);
            waitForScreen(RequestMoneyFragment.class);
            EditText amount = find(R.id.currency_field).findViewById(R.id.amount_edit_text);
            // Appending one digit gives 0.05: the field fills from the cents side and keeps a dot
            // separator even under a comma locale. Clearing it gives 0.00, which counts as no
            // amount and disables Continue again.
            amount.getText().append("5");
            assertEquals("0.05", amount.getText().toString());
            assertTrue(find(R.id.continue_button).isEnabled());
            amount.setText("");
            assertEquals("0.00", amount.getText().toString());
            assertFalse(find(R.id.continue_button).isEnabled());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void addEditAndDeleteAContact() {
        helpSeen("is_request_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.request_money_item);
        waitForScreen(RequestMoneyListContactsFragment.class);
        // The add-contact entry point is the right action item in the action bar.
        tap(find(R.id.action_bar).findViewById(R.id.serve_right_bar_action_item));
        waitForScreen(RequestMoneyAddContactFragment.class);
        type(find(R.id.add_contact_name), "Kim Park");
        type(find(R.id.add_contact_email), "kim@example.com");
        click(R.id.create_contact_button);
        waitForScreen(RequestMoneyListContactsFragment.class);
        waitForText("Kim Park");
        // The new email must appear in the server's stored contacts, not only in the list on
        // screen.
        assertTrue(jordan().contacts.toString().contains("kim@example.com"));

        // Passing R.id.optionsButton taps the row's options button and opens the edit screen. The
        // tests that pass 0 open the request screen instead.
        clickText("Kim Park", R.id.optionsButton);
        waitForScreen(RequestMoneyEditContactFragment.class);
        type(find(R.id.edit_contact_name), "Kim Lee");
        click(R.id.edit_contact_button);
        waitForScreen(RequestMoneyListContactsFragment.class);
        waitForText("Kim Lee");

        clickText("Kim Lee", R.id.optionsButton);
        waitForScreen(RequestMoneyEditContactFragment.class);
        click(R.id.delete_contact_button);
        // The dialog's R.id.force_upgrade_button confirms the delete. Waiting for Avery Brooks
        // ensures the list has reloaded before the test checks that Kim Lee is gone from the
        // screen and from the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.force_upgrade_button));
        waitForScreen(RequestMoneyListContactsFragment.class);
        waitForText("Avery Brooks");
        assertFalse(screenText().contains("Kim Lee"));
        assertFalse(jordan().contacts.toString().contains("kim@example.com"));
    }

    /**
     * Shared path for the failure tests below: skip the help, open the contact list, then open the
     * named contact's edit screen.
     */
    private void openEditContact(String name) {
        helpSeen("is_request_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.request_money_item);
        waitForScreen(RequestMoneyListContactsFragment.class);
        clickText(name, R.id.optionsButton);
        waitForScreen(RequestMoneyEditContactFragment.class);
    }

    @Test
    public void editingAContactThatCannotReachTheServerSaysSo() throws Exception {
        openEditContact("Sam Lee");
        type(find(R.id.edit_contact_name), "Sam Ortiz");
        // The shutdown comes after the name is edited, so only the save request fails. The test
        // expects the error toast and then the contact list.
        server.shutdown();
        click(R.id.edit_contact_button);
        waitForText(controller.get().getString(R.string.toast_error_description));
        waitForScreen(RequestMoneyListContactsFragment.class);
    }

    @Test
    public void deletingAContactThatCannotReachTheServerSaysSo() throws Exception {
        openEditContact("Sam Lee");
        click(R.id.delete_contact_button);
        // The shutdown comes after the confirmation dialog opens but before its button is tapped.
        // The dialog still appears, and only the delete request fails.
        server.shutdown();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.force_upgrade_button));
        waitForText(controller.get().getString(R.string.toast_error_description));
        waitForScreen(RequestMoneyListContactsFragment.class);
    }

    @Test
    public void barcodeReloadShowsTheServersBarcodeForAChosenAmount() {
        helpSeen("is_barcode_cash_reload_first_access");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.add_barcode_item);
        waitForScreen(AddCashWithBarcodeFragment.class);
        // Waiting for Walgreens ensures the retailer list has loaded before Target is clicked.
        waitForText("Walgreens");
        clickText("Target", 0);
        waitForScreen(RetailerBarcodeFragment.class);
        waitForText("$50");
        clickText("$50", 0);
        // The barcode number arrives from the server after $50 is chosen. The wait is for its
        // 13-character text. The test then checks its prefix, that the image holds a bitmap, and
        // that the expiry time is visible.
        waitUntil("barcode", () -> ((TextView) find(R.id.retailer_barcode_number)).getText().length() == 13);
        String number = ((TextView) find(R.id.retailer_barcode_number)).getText().toString();
        assertTrue(number, number.startsWith("300100000050"));
        assertNotNull(((BitmapDrawable) ((ImageView) find(R.id.retailer_barcode_image)).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, find(R.id.retailer_barcode_expiry_datetime).getVisibility());
    }

    @Test
    public void cashLocationsOpenTheStorePageAfterTheSpeedBump() {
        helpSeen("is_add_fund_locations_first_access ");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.cash_reload_item);
        waitForScreen(AddCashLocationsFragment.class);
        waitForText("Walmart");
        // Clicking the row's external link icon goes through a speed bump. confirmSpeedBump
        // accepts it and returns the URL, which must be the server's web base followed by
        // locations/walgreens.
        clickText("Walgreens", R.id.fund_location_external_link_image_view);
        assertEquals(server.webUrl() + "locations/walgreens", confirmSpeedBump());
    }
}
