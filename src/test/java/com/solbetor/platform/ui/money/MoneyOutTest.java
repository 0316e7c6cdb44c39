/*
 * Covers the Money Out tab against the test server's state for jordan: feature-driven menu rows
 * and web pages, sending money, server refusals, contacts managed from the send side, the ATM
 * finder, and overdraft protection enrolment. openAmountFor walks from the tab through the send
 * money help and the contact list to the amount screen. amountField reaches the amount input
 * nested inside the currency field. Assertions read the screen and also the server's stored
 * balance, contacts, money moves and profile.
 */
package com.solbetor.platform.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.help.HelpFragment;
import com.solbetor.platform.ui.money.help.MoneyHelpFragment;
import com.solbetor.platform.ui.money.moneyout.MoneyOutFragment;
import com.solbetor.platform.ui.money.moneyout.addamount.AddAmountFragment;
import com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderFragment;
import com.solbetor.platform.ui.money.moneyout.contacts.SendMoneyListContactsFragment;
import com.solbetor.platform.ui.money.moneyout.contacts.addcontact.SendMoneyAddContactFragment;
import com.solbetor.platform.ui.money.moneyout.contacts.editcontact.SendMoneyEditContactFragment;
import com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionFragment;
import com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionStatusFragment;
import com.solbetor.platform.ui.money.moneyout.successconfirmation.SendMoneySuccessConfirmationFragment;
import com.solbetor.platform.ui.webviews.WebViewFragment;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Money Out tab: its menu, send money, contacts from the send side, ATM finder and overdraft protection. */
public class MoneyOutTest extends MoneyTestBase {

    /**
     * The amount input sits inside the custom currency_field view, so it is found in two steps.
     */
    private EditText amountField() {
        return find(R.id.currency_field).findViewById(R.id.amount_edit_text);
    }

    /**
     * Does not call helpSeen, so the send money row opens MoneyHelpFragment first and its continue
     * button leads to the contact list. Tests that mark the help seen take their own path to the
     * list instead.
     */
    private void openAmountFor(String contact) {
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.send_money_item);
        waitForScreen(MoneyHelpFragment.class);
        click(R.id.help_continue_button);
        waitForScreen(SendMoneyListContactsFragment.class);
        clickText(contact, 0);
        waitForScreen(AddAmountFragment.class);
    }

    @Test
    public void menuShowsRowsAsTheFeaturesSayAndOpensWebPagesWhoseSendMessageOpensSendMoney() {
        // Turning enableBillPay off in the server profile hides the bill pay row. The bottom
        // navigation labels are also checked, in order.
        jordan().profile.getAsJsonObject("features").addProperty("enableBillPay", false);
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        assertEquals(View.GONE, find(R.id.bill_pay_item).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.send_money_item).getVisibility());
        assertEquals(Arrays.asList("Home", "Money In", "Money Out", "Profile"), visibleTexts(controller.get().findViewById(R.id.bottom_nav_view)));
        click(R.id.cash_ria_item);
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.web_view);
        // Waits until the web view has loaded the cash pickup page from the server's web base.
        waitUntil("cash pickup page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(server.webUrl() + "transfer-out/cash-pickup"));
        // install_id is stored before the page posts its message. A go-to-send-money message from
        // the page must open the send money contact list.
        prefs().edit().putString("install_id", "2b7e1516").commit();
        page.postMessage("{\"type\":\"go-to-send-money\",\"payload\":{}}");
        waitForScreen(SendMoneyListContactsFragment.class);
    }

    @Test
    public void sendMoneyLeavesTheBalanceAndShowsTheTransaction() {
        openAmountFor("Avery Brooks");
        // 2000.00 keeps Continue disabled and 20.50 enables it, so the button depends on the
        // amount before any request is sent.
        amountField().setText("2000.00");
        assertFalse(find(R.id.continue_button).isEnabled());
        amountField().setText("20.50");
        assertTrue(amountField().getTextSize() > 0);
        assertTrue(find(R.id.continue_button).isEnabled());
        click(R.id.continue_button);
        waitForScreen(SendMoneySuccessConfirmationFragment.class);
        // After the send, the server's balance must be exactly 1230.25. Its first money move
        // supplies the transaction id shown on the confirmation, next to the sentence naming the
        // amount and the contact's email.
        assertEquals(new BigDecimal("1230.25"), jordan().balance());
        String id = jordan().moneyMoves.get(0).getAsJsonObject().get("transactionId").getAsString();
        waitForText(id);
        waitForText("You sent $20.50 to avery.brooks@example.com.");
    }

    @Test
    public void amountTypedWhereTheDecimalSeparatorIsACommaAndThenClearedStaysAnAmount() {
        // Saves the JVM-wide default locale and restores it in finally, as on the request side.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            openAmountFor("Avery Brooks");
            // Same behaviour as request money: one digit gives 0.05 with a dot separator, and
            // clearing the field gives 0.00 with Continue disabled.
            amountField().getText().append("5");
            assertEquals("0.05", amountField().getText().toString());
            assertTrue(find(R.id.continue_button).isEnabled());
            amountField().setText("");
            assertEquals("0.00", amountField().getText().toString());
            assertFalse(find(R.id.continue_button).isEnabled());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void paymentThatCannotReachTheServerSaysSo() throws Exception {
        openAmountFor("Avery Brooks");
        amountField().setText("20.50");
        // The shutdown comes after the amount is typed, so only the payment request fails and the
        // amount screen stays current.
        server.shutdown();
        click(R.id.continue_button);
        waitForText(controller.get().getString(R.string.toast_error_description));
        assertTrue(currentFragment() instanceof AddAmountFragment);
    }

    @Test
    public void paymentAboveTheServersBalanceIsRefused() {
        openAmountFor("Sam Lee");
        // The balance is lowered to 10.00 in the server's state only after the amount screen is
        // open. Sending 20.50 must then show the balance refusal and leave the balance and the
        // empty money moves unchanged.
        jordan().setBalance(new BigDecimal("10.00"));
        amountField().setText("20.50");
        click(R.id.continue_button);
        waitUntil("refusal shown", () -> ((TextView) find(R.id.bluebird_balance_error_text_view)).getText().toString()
            .equals("The amount is more than your available balance.") && find(R.id.bluebird_balance_error_text_view).getVisibility() == View.VISIBLE);
        assertEquals(new BigDecimal("10.00"), jordan().balance());
        assertEquals(0, jordan().moneyMoves.size());
    }

    @Test
    public void paymentToOneselfIsRefusedAsAConflict() {
        helpSeen("is_send_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.send_money_item);
        waitForScreen(SendMoneyListContactsFragment.class);
        EditText search = (EditText) find(R.id.searchBarContacts);
        // Searching for jordan's own email and pressing done jumps straight to the amount screen
        // without picking a listed contact. The server answers that you can't send money to
        // yourself, and no money move is recorded.
        search.setText(jordan().profile.get("email").getAsString());
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForScreen(AddAmountFragment.class);
        amountField().setText("5.00");
        click(R.id.continue_button);
        waitForText("You can't send money to yourself.");
        assertEquals(0, jordan().moneyMoves.size());
    }

    @Test
    public void addEditAndDeleteAContactFromTheSendSide() {
        helpSeen("is_send_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.send_money_item);
        waitForScreen(SendMoneyListContactsFragment.class);
        tap(find(R.id.action_bar).findViewById(R.id.serve_right_bar_action_item));
        waitForScreen(SendMoneyAddContactFragment.class);
        // The name field's hint is read from the TextInputLayout inside the custom field.
        assertEquals("Name", ((TextInputLayout) find(R.id.add_contact_name).findViewById(R.id.text_input_layout)).getHint().toString());
        type(find(R.id.add_contact_name), "Lou Reyes");
        type(find(R.id.add_contact_phone_number), "5125550199");
        click(R.id.create_contact_button);
        waitForScreen(SendMoneyListContactsFragment.class);
        waitForText("Lou Reyes");
        // The phone number, typed as ten bare digits, must be stored in the server's contacts as
        // (512) 555-0199.
        assertTrue(jordan().contacts.toString().contains("(512) 555-0199"));

        clickText("Lou Reyes", R.id.optionsButton);
        waitForScreen(SendMoneyEditContactFragment.class);
        type(find(R.id.edit_contact_name), "Lou Ortiz");
        click(R.id.edit_contact_button);
        waitForScreen(SendMoneyListContactsFragment.class);
        waitForText("Lou Ortiz");

        clickText("Lou Ortiz", R.id.optionsButton);
        waitForScreen(SendMoneyEditContactFragment.class);
        click(R.id.delete_contact_button);
        // The dialog's R.id.force_upgrade_button confirms the delete. Avery Brooks appearing shows
        // the list has reloaded before the number's absence is checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.force_upgrade_button));
        waitForScreen(SendMoneyListContactsFragment.class);
        waitForText("Avery Brooks");
        assertFalse(jordan().contacts.toString().contains("(512) 555-0199"));
    }

    @Test
    public void editingAContactThatCannotReachTheServerSaysSo() throws Exception {
        helpSeen("is_send_money_first_access");
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.send_money_item);
        waitForScreen(SendMoneyListContactsFragment.class);
        clickText("Sam Lee", R.id.optionsButton);
        waitForScreen(SendMoneyEditContactFragment.class);
        type(find(R.id.edit_contact_name), "Sam Ortiz");
        // The shutdown comes after the name is edited, so only the save request fails. The test
        // still expects a return to the contact list.
        server.shutdown();
        click(R.id.edit_contact_button);
        waitForText(controller.get().getString(R.string.toast_error_description));
        waitForScreen(SendMoneyListContactsFragment.class);
    }

    @Test
    public void atmFinderShowsItsHelpOnceThenOpensTheFinderPage() {
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.atm_finder_item);
        // Without helpSeen the first click shows HelpFragment. The help is then marked seen and
        // back returns to the tab, so the second click goes straight to the finder.
        waitForScreen(HelpFragment.class);
        helpSeen("is_atm_finder_first_access");
        controller.get().onBackPressed();
        waitForScreen(MoneyOutFragment.class);
        click(R.id.atm_finder_item);
        waitForScreen(AtmFinderFragment.class);
        click(R.id.primary_atm_button);
        // The primary ATM button goes through a speed bump to the link stored in the
        // primary_atm_link_spendwell string.
        assertEquals(controller.get().getString(R.string.primary_atm_link_spendwell), confirmSpeedBump());
    }

    @Test
    public void overdraftProtectionEnrolmentAndOptOutChangeTheStatus() {
        helpSeen("is_overdraft_protection_first_access");
        openTab(R.id.menu_item_bottom_nav_money_out, MoneyOutFragment.class);
        click(R.id.spendwell_odp_item);
        waitForScreen(OverDraftProtectionFragment.class);
        WebView terms = (WebView) find(R.id.odptext);
        // The terms web view keeps loading pages on the server's own web base (false) but
        // overrides loading for a URL on another host (true).
        assertFalse(shadowOf(terms).getWebViewClient().shouldOverrideUrlLoading(terms, server.webUrl() + "terms"));
        assertTrue(shadowOf(terms).getWebViewClient().shouldOverrideUrlLoading(terms, "https://example.org/terms"));
        // Enrol stays disabled until all three consent boxes are ticked. Each box is a
        // CheckBoxView whose inner checkbox takes the tap.
        assertFalse(find(R.id.odp_enroll_button).isEnabled());
        for (int box : new int[] {R.id.consent_check_box1, R.id.consent_check_box2, R.id.consent_check_box3}) {
            tap(((com.solbetor.platform.ui.component.CheckBoxView) find(box)).getCheckbox());
        }
        click(R.id.odp_enroll_button);
        waitForScreen(OverDraftProtectionStatusFragment.class);
        waitForText(controller.get().getString(R.string.over_draft_description_enrolled));
        // Enrolling stores ENROLLED as odpEnrollmentStatus in the server profile. Opting out from
        // the status screen returns to the enrolment screen and stores OPT_OUT.
        assertEquals("ENROLLED", jordan().profile.get("odpEnrollmentStatus").getAsString());

        click(R.id.odp_opt_out_button);
        waitForScreen(OverDraftProtectionFragment.class);
        assertEquals("OPT_OUT", jordan().profile.get("odpEnrollmentStatus").getAsString());
        // Back from the enrolment screen returns to the Money Out tab.
        controller.get().onBackPressed();
        waitForScreen(MoneyOutFragment.class);
    }
}
