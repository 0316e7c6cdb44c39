/*
 * Exercises the Main Account settings and card screens against the test server, checking both what
 * is shown and the account or profile fields that the app's requests change. openSettings reaches
 * a settings row through the account detail's right action bar item. chooseAReasonToClose prepares
 * morgan's close-account form, which the success and refusal tests share. The replace-card tests
 * also read the fragment's private availableBalance through reflection, because that value shows
 * on no screen and gates the price check.
 */
package com.solbetor.platform.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.activatecard.ActivateCardFragment;
import com.solbetor.platform.ui.activatecard.ActivateCardSuccessFragment;
import com.solbetor.platform.ui.dashboard.accounts.AccountsDetailFragment;
import com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountFragment;
import com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryFragment;
import com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardFragment;
import com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account settings and cards: freeze, auto accept, fees, close account, replace and activate a card. */
public class CardSettingsTest extends DashboardTestBase {

    /**
     * The row must be shown, not just present, before it is clicked.
     */
    private void openSettings(String username, int row) {
        openDetail(username, "Main Account");
        tap(view(R.id.action_bar).findViewById(R.id.serve_right_bar_action_item));
        waitUntil("settings", () -> view(row) != null && view(row).isShown());
        click(row);
    }

    private String mainId(String username) {
        return user(username).profile.get("accountId").getAsString();
    }

    /**
     * Reads by name a field declared on the object's own runtime class, not an inherited one. A
     * missing field becomes an AssertionError, so tests fail without declaring checked exceptions.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void settingsShowTheRowsTheFeaturesAllow() {
        // With showFeeSummary off in the profile's features, the fee row is GONE while the freeze
        // and close rows still show.
        user("riley").profile.getAsJsonObject("features").addProperty("showFeeSummary", false);
        openDetail("riley", "Main Account");
        tap(view(R.id.action_bar).findViewById(R.id.serve_right_bar_action_item));
        waitUntil("settings", () -> view(R.id.rl_freeze_card) != null);
        assertTrue(view(R.id.rl_freeze_card).isShown() && view(R.id.rl_close_account).isShown());
        assertEquals(View.GONE, view(R.id.rl_fee_summary).getVisibility());
    }

    @Test
    public void freezeCardKeepsTheStateOnTheServer() {
        openSettings("riley", R.id.txt_freeze_card);
        waitUntil("status", () -> screenText().contains("Status: Not Frozen"));
        // The switch must change the server account first; the status text is then checked to
        // follow it.
        tap(view(R.id.freeze_card_toggle_switch));
        waitUntil("frozen", () -> account("riley", mainId("riley")).get("cardFrozen").getAsBoolean());
        waitUntil("status", () -> screenText().contains("Status: Frozen"));
    }

    @Test
    public void autoAcceptShowsEmailAndPhoneAndTurnsOnAndOff() {
        openSettings("riley", R.id.txt_auto_accept);
        waitUntil("email", () -> screenText().contains("riley@example.com (money will go to this Account)"));
        // Toggled twice: each tap must flip isNegotiationEnabled in the profile, on and then off.
        tap(view(R.id.auto_accept_card_toggle_switch));
        waitUntil("auto accept on", () -> user("riley").profile.get("isNegotiationEnabled").getAsBoolean());
        tap(view(R.id.auto_accept_card_toggle_switch));
        waitUntil("auto accept off", () -> !user("riley").profile.get("isNegotiationEnabled").getAsBoolean());
    }

    @Test
    public void feeSummaryShowsTheStatementPeriod() {
        openSettings("riley", R.id.txt_fee_summary);
        waitForScreen(FeeSummaryFragment.class);
        // Waits for the statement period and two amounts taken from the server's fee data.
        waitUntil("fees", () -> screenText().contains("Statement Period Ending 11/30/2026") && screenText().contains("$2.50") && screenText().contains("$27.50"));
    }

    @Test
    public void closeAccountShowsTheChecklistWhileTransactionsArePending() {
        // Morgan has pending transactions, so the checklist replaces the close button.
        openSettings("morgan", R.id.txt_close_account);
        waitForScreen(CloseAccountFragment.class);
        waitUntil("checklist", () -> view(R.id.close_account_checklist).isShown());
        assertEquals(View.GONE, view(R.id.close_account_button).getVisibility());
    }

    /** Morgan, with nothing pending, opens close account and picks "I don't use it". */
    private void chooseAReasonToClose() {
        // Drops morgan's first pending transaction so the form with reasons appears.
        user("morgan").pendingTransactions.remove(0);
        openSettings("morgan", R.id.txt_close_account);
        waitForScreen(CloseAccountFragment.class);
        // Waits for the spinner to hold reasons; position 2 is then picked, which the success test
        // expects saved as "NOT_USED".
        waitUntil("reasons", () -> view(R.id.close_account_button).isShown() && ((Spinner) view(R.id.spinner)).getCount() > 1);
        ((Spinner) view(R.id.spinner)).setSelection(2);
        waitUntil("enabled", () -> view(R.id.close_account_button).isEnabled());
    }

    @Test
    public void closeAccountClosesItOnTheServer() {
        chooseAReasonToClose();
        click(R.id.close_account_button);
        // The confirmation dialog's button reuses the id force_upgrade_button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.force_upgrade_button));
        waitUntil("closed", () -> user("morgan").profile.get("accountClosed").getAsBoolean());
        assertEquals("NOT_USED", user("morgan").profile.get("closeReason").getAsString());
        // A closed account ends with the activity finishing.
        waitUntil("back to login", () -> controller.get().isFinishing());
    }

    @Test
    public void closeAccountRefusedByTheServerSaysSo() {
        chooseAReasonToClose();
        // Giving morgan a balance after the form has loaded makes the server refuse the close, and
        // the screen stays put with the generic error.
        user("morgan").setBalance(new BigDecimal("5.00")); // a deposit arrives while the screen is open
        click(R.id.close_account_button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.force_upgrade_button));
        waitUntil("error", () -> screenText().contains(controller.get().getString(R.string.awkward_error_message)));
        assertTrue(currentFragment() instanceof CloseAccountFragment);
    }

    @Test
    public void replaceCardChargesShippingAndReturnsToTheAccount() {
        while (user("riley").alerts.size() > 0) user("riley").alerts.remove(0); // the alert card starts hidden
        openSettings("riley", R.id.txt_replace_card);
        ReplaceCardFragment replace = waitForScreen(ReplaceCardFragment.class);
        // Both shipping rows must be bound before one is picked by index.
        waitUntil("shipping methods", () -> ((RecyclerView) view(R.id.shipping_method_recycler_view)).getChildCount() == 2);
        // the balance arrives after the shipping methods and shows nowhere but in the price check
        waitUntil("balance", () -> ((BigDecimal) field(replace, "availableBalance")).signum() > 0);
        click(R.id.lost_button);
        RecyclerView list = view(R.id.shipping_method_recycler_view);
        // Row 1 is the paid option: the order must record its shipping method, and the summary
        // must show $25.00.
        tap(list.getChildAt(1).findViewById(R.id.feeButton));
        click(R.id.btnContinue);
        waitForScreen(ReplaceCardSubmitFragment.class);
        assertTrue(screenText().contains("$25.00"));
        click(R.id.btnSubmit);
        waitForScreen(AccountsDetailFragment.class);
        // Riley's 500.00 less the $25.00 shipping leaves 475.00.
        assertEquals(new BigDecimal("475.00"), user("riley").balance());
        assertEquals("FedEx", user("riley").cardOrders.get(0).getAsJsonObject().get("shippingMethod").getAsString());
        // Back from the account detail returns to the dashboard, where the new card's alert
        // appears.
        controller.get().onBackPressed();
        waitUntil("the new card's alert", () -> screenText().contains("Your replacement card is on its way"));
    }

    @Test
    public void replaceCardRefusesShippingTheBalanceCannotPay() {
        // An available balance of 10.00 is too low for row 1's $25.00 shipping, so continuing is
        // refused and no order is created.
        account("riley", mainId("riley")).addProperty("availableBalance", new BigDecimal("10.00"));
        openSettings("riley", R.id.txt_replace_card);
        ReplaceCardFragment replace = waitForScreen(ReplaceCardFragment.class);
        // The balance must be loaded before continuing, because the price check compares against
        // it.
        waitUntil("balance", () -> ((BigDecimal) field(replace, "availableBalance")).signum() > 0);
        click(R.id.lost_button);
        tap(((RecyclerView) view(R.id.shipping_method_recycler_view)).getChildAt(1).findViewById(R.id.feeButton));
        click(R.id.btnContinue);
        waitUntil("refusal", () -> screenText().contains("Your balance is too low for expedited shipping."));
        assertEquals(0, user("riley").cardOrders.size());
    }

    @Test
    public void activateCardRefusesAWrongCodeThenActivates() {
        openDashboard("riley");
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        // Two steps forward reach the third alert, whose action opens card activation.
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_main_cta_button);
        waitForScreen(ActivateCardFragment.class);
        // The CVV field's tooltip opens a dialog with the help text.
        tap(view(R.id.activate_card_cvv_input).findViewById(R.id.tooltip_button));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("The 3-digit code is on the back of your card.", ((android.widget.TextView) help.findViewById(R.id.dialog_description)).getText().toString());
        help.dismiss();
        type(view(R.id.activate_card_card_input), "5111222233334444");
        // A CVV of 999 is refused; 123 then activates the card and clears the user's pending card.
        type(view(R.id.activate_card_cvv_input), "999");
        click(R.id.activate_card_button);
        waitUntil("refusal", () -> screenText().contains("doesn't match your new card"));
        type(view(R.id.activate_card_cvv_input), "123");
        click(R.id.activate_card_button);
        waitForScreen(ActivateCardSuccessFragment.class);
        assertNull(user("riley").pendingCard);
    }
}
