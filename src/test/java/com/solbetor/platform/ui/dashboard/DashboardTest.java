/*
 * Tests the dashboard against users seeded on the test server: what it shows for riley and jordan,
 * where account rows, goals and alerts lead, and how it reloads after the server's data changes.
 * Many tests change server data while a screen is open. They then trigger a reload by refresh,
 * retry or by leaving and returning, and wait for the new text. The alert carousel is walked with
 * the chevron, and each return to the dashboard starts again at the first alert.
 */
package com.solbetor.platform.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.activatecard.ActivateCardFragment;
import com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsFragment;
import com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardFragment;
import java.lang.reflect.Field;
import org.junit.Test;

/** The dashboard: accounts, goals, alerts, the virtual card and the account detail screen. */
public class DashboardTest extends DashboardTestBase {

    @Test
    public void showsGreetingAccountsRewardsGoalsAndAlerts() {
        openDashboard("riley");
        waitUntil("alerts and goals", () -> screenText().contains("Save for what matters") && screenText().contains("Vacation"));
        String s = screenText();
        // The screen text is the assertion message, so a failure shows what was visible.
        assertTrue(s, s.contains("Hi, Riley") && s.contains("Sam's Account") && s.contains("Cash Back") && s.contains("$1,000.00"));
        assertFalse(s, s.contains("You have no goals yet"));
    }

    @Test
    public void noGoalsStateAndRefreshReloads() throws Exception {
        openDashboard("jordan");
        waitUntil("no goals", () -> screenText().contains("You have no goals yet"));
        // Renames jordan's main account on the server while the dashboard is open, so only a
        // reload can show it.
        account("jordan", user("jordan").profile.get("accountId").getAsString()).addProperty("name", "Everyday");
        SwipeRefreshLayout refresh = view(R.id.dashboard_refresh_layout);
        // No swipe gesture is simulated: the layout's private mListener field is read and its
        // onRefresh called directly, which runs the dashboard's own refresh handler.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("reloaded accounts", () -> screenText().contains("Everyday"));
    }

    @Test
    public void retryReloadsAccountsThatFailedToLoad() {
        // A string where an account object belongs makes loading the accounts fail, so the retry
        // button appears.
        user("jordan").accounts.add("not an account");
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForScreen(DashboardFragment.class);
        waitUntil("retry", () -> view(R.id.retry_button).isShown());
        // Index 1 is the entry added above, which holds only while jordan starts with one account.
        user("jordan").accounts.remove(1);
        click(R.id.retry_button);
        waitUntil("accounts", () -> screenText().contains("Main Account"));
    }

    @Test
    public void accountRowAndRedeemOpenWebPagesAndAddMoneySwitchesToMoneyIn() {
        openDashboard("riley");
        // A sub-account row and the rewards row's redeem action each open a web view; popScreen
        // returns to the dashboard.
        tap(accountRow("Sam's Account"));
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("dashboard", () -> screenText().contains("Cash Back"));
        tap(accountRow("Cash Back").findViewById(R.id.redeem_money_view));
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("dashboard", () -> screenText().contains("Sam's Account"));
        // Add money on the main account switches the bottom navigation to the money-in tab instead
        // of opening a screen.
        tap(accountRow("Main Account").findViewById(R.id.add_money_view));
        BottomNavigationView nav = view(R.id.bottom_nav_view);
        waitUntil("money in tab", () -> nav.getSelectedItemId() == R.id.menu_item_bottom_nav_money_in);
    }

    @Test
    public void goalAndAddGoalOpenTheirWebPages() {
        openDashboard("riley");
        waitUntil("goals", () -> screenText().contains("Vacation"));
        // The goal's row is the label's parent, and the row is tapped rather than the label.
        tap((View) text("Vacation").getParent());
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("dashboard", () -> screenText().contains("Vacation"));
        click(R.id.add_goals_button);
        waitForDestination(R.id.webViewFragment);
    }

    @Test
    public void addGoalIsHiddenAtSixGoalsAndShownAgainBelowSix() {
        // Five copies of the seeded goal, Goal 2 to Goal 6, make six goals together with the
        // original Vacation; deepCopy keeps each copy separate.
        for (int i = 2; i <= 6; i++) {
            JsonObject goal = account("riley", "riley-goal").deepCopy();
            goal.addProperty("id", "riley-goal" + i);
            goal.addProperty("name", "Goal " + i);
            user("riley").accounts.add(goal);
        }
        openDashboard("riley");
        waitUntil("six goals", () -> screenText().contains("Goal 6"));
        assertFalse(view(R.id.add_goals_button).isShown());
        // Removing Goal 6 on the server, then leaving for a goal page and returning, reloads the
        // list with five goals, which shows the add button again.
        user("riley").accounts.remove(user("riley").accounts.size() - 1);
        tap((View) text("Vacation").getParent());
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("five goals", () -> screenText().contains("Goal 5") && !screenText().contains("Goal 6"));
        waitUntil("add goal", () -> view(R.id.add_goals_button) != null && view(R.id.add_goals_button).isShown());
    }

    @Test
    public void remindMeLaterDismissesTheAlertOnTheServer() {
        openDashboard("riley");
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        // Remind me later must remove the first alert on the server, leaving a2 first.
        click(R.id.alerts_remind_me_later_button);
        waitUntil("next alert", () -> screenText().contains("Add family members") && !screenText().contains("Save for what matters"));
        assertEquals("a2", user("riley").alerts.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void dismissalRefusedByTheServerShowsItsMessage() {
        openDashboard("riley");
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        // The alert is removed on the server first, so the dismissal is refused and its message
        // replaces the alert's buttons.
        user("riley").alerts.remove(0);
        click(R.id.alerts_remind_me_later_button);
        waitUntil("server message", () -> screenText().contains("This alert is no longer available."));
        assertFalse(view(R.id.alerts_remind_me_later_button).isShown());
    }

    @Test
    public void verifyEmailAlertResendsTheEmail() {
        // An unverified second address plus a non-dismissable verifyEmail alert make the alert's
        // action resend the email.
        JsonObject email = new JsonObject();
        email.addProperty("id", "e2");
        email.addProperty("value", "jordan.work@example.com");
        email.addProperty("isPrimary", false);
        email.addProperty("isVerified", false);
        user("jordan").profile.getAsJsonArray("emails").add(email);
        JsonObject alert = new JsonObject();
        alert.addProperty("id", "v1");
        alert.addProperty("priority", 1);
        alert.addProperty("type", "verifyEmail");
        alert.addProperty("isDismissable", false);
        user("jordan").alerts.add(alert);
        openDashboard("jordan");
        waitUntil("alert", () -> screenText().contains("Verify your email"));
        click(R.id.alerts_main_cta_button);
        waitUntil("resent", () -> screenText().contains("We sent the verification email again."));
    }

    @Test
    public void alertsPageAndLeadToGoalsSubAccountsActivateCardAndVirtualCard() {
        openDashboard("riley");
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        // The first alert opens a web page, the second sub-account creation, the third card
        // activation and the fourth the virtual card. Each return resets to the first alert, so
        // every chevron count starts from there.
        click(R.id.alerts_main_cta_button);
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_main_cta_button);
        waitForScreen(com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountFragment.class);
        controller.get().onBackPressed();
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_chevron_next_image_view);
        assertTrue(screenText().contains("Your card is on its way"));
        click(R.id.alerts_main_cta_button);
        waitForScreen(ActivateCardFragment.class);
        controller.get().onBackPressed();
        waitUntil("alert", () -> screenText().contains("Save for what matters"));
        for (int i = 0; i < 3; i++) click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_main_cta_button);
        waitForScreen(VirtualCardFragment.class);
        // The virtual card screen must show the number, expiry and CVV from the server.
        waitUntil("card details", () -> screenText().contains("4000123412341234") && screenText().contains("08/2029") && screenText().contains("321"));
    }

    @Test
    public void taxCentreVerifyPhoneAndOverdraftAlertsLeadToTheirScreens() {
        // Adds three non-dismissable priority-1 alerts, expected in this order: the tax centre
        // opens a web page, phone verification its own screen, and overdraft the help screen.
        for (String type : new String[] {"taxCenter", "verifyPhone", "overdraftProtection"}) {
            JsonObject alert = new JsonObject();
            alert.addProperty("id", type);
            alert.addProperty("priority", 1);
            alert.addProperty("type", type);
            alert.addProperty("isDismissable", false);
            user("jordan").alerts.add(alert);
        }
        openDashboard("jordan");
        // A non-empty title means the alerts have loaded; the same wait follows each return.
        waitUntil("alerts", () -> view(R.id.alerts_title_text_view) != null && ((TextView) view(R.id.alerts_title_text_view)).getText().length() > 0);
        click(R.id.alerts_main_cta_button);
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitUntil("alerts", () -> view(R.id.alerts_title_text_view) != null && ((TextView) view(R.id.alerts_title_text_view)).getText().length() > 0);
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_main_cta_button);
        waitForScreen(com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberFragment.class);
        popScreen();
        waitUntil("alerts", () -> view(R.id.alerts_title_text_view) != null && ((TextView) view(R.id.alerts_title_text_view)).getText().length() > 0);
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_chevron_next_image_view);
        click(R.id.alerts_main_cta_button);
        waitForScreen(com.solbetor.platform.ui.help.HelpFragment.class);
    }

    @Test
    public void accountDetailShowsBalanceQuickActionsAndSettings() {
        openDetail("riley", "Main Account");
        String s = screenText();
        assertTrue(s, s.contains("Main Account") && s.contains("500") && s.contains("Send") && s.contains("Request"));
        // Send is reached through its label's parent and opens the money help screen.
        tap((View) text("Send").getParent());
        waitForScreen(com.solbetor.platform.ui.money.help.MoneyHelpFragment.class);
        controller.get().onBackPressed();
        waitForScreen(com.solbetor.platform.ui.dashboard.accounts.AccountsDetailFragment.class);
        tap(view(R.id.action_bar).findViewById(R.id.serve_right_bar_action_item));
        waitForScreen(AccountSettingsFragment.class);
    }

    @Test
    public void backOnTheDashboardLeavesTheApp() {
        openDashboard("jordan");
        // Back on the dashboard finishes the activity at once, so no wait is used.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
