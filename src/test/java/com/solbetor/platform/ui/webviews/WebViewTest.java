/*
 * Robolectric tests for the in-app web page, run against the test server from AuthTestBase. A test
 * signs in, then open navigates the current tab to the web page with a WebViewEventType and an
 * optional Account, waits for the expected URL and fires onPageFinished itself, since the shadow
 * WebView only records URLs. Tests then match the URL's token to the server's user, or post JSON
 * messages (a type with an empty payload) and check the screen, preferences or activity restart
 * that follows.
 */
package com.solbetor.platform.ui.webviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbetor.platform.R;
import com.solbetor.platform.models.WebViewEventType;
import com.solbetor.platform.models.network.response.Account;
import com.solbetor.platform.ui.AuthTestBase;
import com.solbetor.platform.ui.MainActivity;
import com.solbetor.platform.ui.money.moneyin.MoneyInFragment;
import com.solbetor.platform.ui.money.moneyout.MoneyOutFragment;
import com.solbetor.platform.di.modules.AppModule;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Web pages: the SSO token from the server in the loaded URL, and the page's messages to the app. */
public class WebViewTest extends AuthTestBase {

    /**
     * Logs in as jordan with the saved-credentials flag already set and waits for the dashboard,
     * which is where most tests then open pages from.
     */
    private void signIn() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
    }

    private WebView web(WebViewFragment page) {
        return page.requireView().findViewById(R.id.web_view);
    }

    /** Opens the page in the current tab, waits for the URL it loads and returns the page (its load finished). */
    private WebViewFragment open(WebViewEventType type, Account account, String path) {
        Bundle args = new Bundle();
        args.putSerializable("WebNavigation", type);
        args.putParcelable("account", account);
        // Navigating through the current fragment's controller keeps the page in whichever tab is
        // showing, which pageLoadedInAnotherTabGoesToTheDashboardTab relies on.
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.webViewFragment, args);
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        String prefix = server.webUrl() + path;
        // String.valueOf covers the null URL before the first load; startsWith lets whatever
        // follows the path vary, such as the token after ?token=.
        waitUntil(path, () -> String.valueOf(shadowOf(web(page)).getLastLoadedUrl()).startsWith(prefix));
        // Calls the client's onPageFinished by hand with the loaded URL so the fragment's
        // finished-page handling runs.
        shadowOf(web(page)).getWebViewClient().onPageFinished(web(page), shadowOf(web(page)).getLastLoadedUrl());
        return page;
    }

    @Test
    public void eachPageLoadsItsPathWithTheServersToken() throws Exception {
        signIn();
        // Builds the Account the app would hold by running the server's JSON for jordan's main
        // account through the app's own Moshi adapter.
        Account main = new AppModule().provideMoshi().adapter(Account.class)
            .fromJson(server.state.users.get("jordan").mainAccount().toString());
        // Insertion order fixes the order the pages open in; each value is the expected path
        // prefix after the server's web URL.
        Map<WebViewEventType, String> pages = new LinkedHashMap<>();
        pages.put(WebViewEventType.GOTO_ACCOUNT, "accounts/sso/100000?token=");
        pages.put(WebViewEventType.GOTO_GOAL, "view-goal-account/100000?token=");
        pages.put(WebViewEventType.GOTO_ACCOUNT_CLOSED, "close/start?token=");
        pages.put(WebViewEventType.GOTO_ADD_GOAL, "add-new-goal?token=");
        pages.put(WebViewEventType.GOTO_DIRECT_DEPOSIT, "transfer-in/direct-deposit-form/view?token=");
        pages.put(WebViewEventType.GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT, "transfer-in/transfer-to-main-account?token=");
        pages.put(WebViewEventType.GOTO_ADD_SUB_ACCOUNT, "add-subaccount/view?token=");
        pages.put(WebViewEventType.GOTO_ADD_CASH, "transfer-in/add-cash?token=");
        pages.put(WebViewEventType.GOTO_ADD_WITH_BARCODE, "transfer-in/barcode-reload?token=");
        pages.put(WebViewEventType.GOTO_REQUEST_MONEY, "transfer-in/request-money?token=");
        pages.put(WebViewEventType.GOTO_ADD_FROM_DEBIT, "transfer-in/add-from-debit?token=");
        pages.put(WebViewEventType.GOTO_ADD_FROM_CREDIT, "transfer-in/add-from-credit?token=");
        pages.put(WebViewEventType.GOTO_ADD_FROM_BANK, "transfer-in/add-from-bank?token=");
        pages.put(WebViewEventType.GOTO_CASH_RIA, "transfer-out/cash-pickup?token=");
        pages.put(WebViewEventType.GOTO_ATM_FINDER, "transfer-out/atm-finder?token=");
        pages.put(WebViewEventType.GOTO_BILL_PAY, "transfer-out/bill-pay?token=");
        pages.put(WebViewEventType.GOTO_WALMART_CASH_RIA, "transfer-out/money-transfer?token=");
        pages.put(WebViewEventType.GOTO_SEND_MONEY, "transfer-out/send-money?token=");
        pages.put(WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN, "transfer-out/transfer-out-of-main-account?token=");
        pages.put(WebViewEventType.GOTO_TRANSFER_OUT_TO_BANK, "transfer-out/transfer-to-bank?token=");
        // This path has no token parameter, so the token check in the loop skips it.
        pages.put(WebViewEventType.FORGOT_USERNAME_PASSWORD, "login/forgotcredentials");
        for (Map.Entry<WebViewEventType, String> p : pages.entrySet()) {
            WebViewFragment page = open(p.getKey(), main, p.getValue());
            String url = shadowOf(web(page)).getLastLoadedUrl();
            if (url.contains("?token=")) {
                // Takes the text after ?token= (7 characters) up to the next &; for
                // .../add-cash?token=abc&x=1 that gives abc.
                String token = url.substring(url.indexOf("?token=") + 7).split("&")[0];
                // Compares by reference: the server must map the token back to the very User
                // object it holds for jordan.
                assertTrue(p.getKey().name(), server.state.userByToken(token) == server.state.users.get("jordan"));
            }
            // Pops the page so the next pass opens from the dashboard again.
            NavHostFragment.findNavController(page).popBackStack();
            waitForDestination(R.id.dashboardFragment);
        }
    }

    @Test
    public void openAccountFromLoginLoadsRegistration() {
        // Reached from the login screen without signing in, the page must load exactly the
        // registration URL, with no token.
        tap(openLogin().requireView().findViewById(R.id.bluebird_right_bar_action_item_textview));
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        waitUntil("registration", () -> (server.webUrl() + "registration").equals(shadowOf(web(page)).getLastLoadedUrl()));
    }

    @Test
    public void quickBalanceAndBiometricSwitchesAreKeptOnThePage() {
        signIn();
        WebViewFragment page = open(WebViewEventType.GOTO_DIRECT_DEPOSIT, null, "transfer-in/direct-deposit-form/view?token=");
        page.postMessage("{\"type\":\"action-quick-balance-on\",\"payload\":{}}");
        // Enrolment shows as a non-empty quick_balance_token; the off check defaults to x, so a
        // missing key keeps it waiting and only a stored empty value passes.
        waitUntil("quick balance enrolled", () -> !prefs().getString("quick_balance_token", "").isEmpty());
        page.postMessage("{\"type\":\"action-quick-balance-off\",\"payload\":{}}");
        waitUntil("quick balance off", () -> prefs().getString("quick_balance_token", "x").isEmpty());
        page.postMessage("{\"type\":\"action-bio-on\",\"payload\":{}}");
        waitUntil("biometrics on", () -> prefs().getBoolean("use_biometric_authentication", false));
        // Turning biometrics on shows a dialog, whose button is tapped before the off message is
        // sent.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fingerprint_auth_notification_on_logo_button));
        page.postMessage("{\"type\":\"action-bio-off\",\"payload\":{}}");
        // Defaults to true, so a missing key doesn't count as off; the stored value must be false.
        waitUntil("biometrics off", () -> !prefs().getBoolean("use_biometric_authentication", true));
        // None of these four messages may leave the page.
        assertTrue(currentFragment() == page);
    }

    /**
     * Posts a message of the given type with an empty payload to whichever web page is current.
     */
    private void message(String type) {
        ((WebViewFragment) currentFragment()).postMessage("{\"type\":\"" + type + "\",\"payload\":{}}");
    }

    @Test
    public void pageMessagesLeadWhereTheAppSays() {
        signIn();
        // Maps each message type to the destination the app must reach; every page here is opened
        // from the dashboard tab.
        Map<String, Integer> destinations = new LinkedHashMap<>();
        destinations.put("action-success", R.id.dashboardFragment);
        destinations.put("action-cancel", R.id.dashboardFragment);
        destinations.put("action-unauthorize", R.id.dashboardFragment);
        destinations.put("action-exception", R.id.dashboardFragment);
        destinations.put("go-to-send-money", R.id.moneyHelpFragment);
        destinations.put("go-to-request-money", R.id.moneyHelpFragment);
        destinations.put("action-rcc", R.id.helpFragment);
        destinations.put("page-loaded", R.id.dashboardFragment);
        for (Map.Entry<String, Integer> d : destinations.entrySet()) {
            open(WebViewEventType.GOTO_ADD_CASH, null, "transfer-in/add-cash?token=");
            message(d.getKey());
            waitForDestination(d.getValue());
            // Pops back to the dashboard, keeping it, whatever the message pushed, so each type
            // starts from the same place.
            NavHostFragment.findNavController(currentFragment()).popBackStack(R.id.dashboardFragment, false);
            waitForDestination(R.id.dashboardFragment);
        }
        open(WebViewEventType.GOTO_ADD_CASH, null, "transfer-in/add-cash?token=");
        message("go-to-money-in");
        waitForScreen(MoneyInFragment.class);
        // Back on the dashboard tab the web page is still on top, so go-to-money-in switched tabs
        // and left the dashboard's stack as it was.
        tap(controller.get().findViewById(R.id.menu_item_bottom_nav_dashboard));
        waitForScreen(WebViewFragment.class);
        NavHostFragment.findNavController(currentFragment()).popBackStack();
        waitForDestination(R.id.dashboardFragment);
        open(WebViewEventType.GOTO_ADD_CASH, null, "transfer-in/add-cash?token=");
        message("go-to-money-out");
        waitForScreen(MoneyOutFragment.class);
    }

    @Test
    public void pageLoadedInAnotherTabGoesToTheDashboardTab() {
        signIn();
        BottomNavigationView nav = controller.get().findViewById(R.id.bottom_nav_view);
        tap(nav.findViewById(R.id.menu_item_bottom_nav_money_in));
        waitForScreen(MoneyInFragment.class);
        // Opened while money-in is showing, so the page sits in that tab's stack.
        open(WebViewEventType.GOTO_ADD_FROM_DEBIT, null, "transfer-in/add-from-debit?token=");
        message("page-loaded");
        waitForDestination(R.id.dashboardFragment);
        // The bottom bar must select the dashboard item too, not only reach its destination.
        assertEquals(R.id.menu_item_bottom_nav_dashboard, nav.getSelectedItemId());
    }

    @Test
    public void logoutAndLoginMessagesRestartTheApp() {
        for (String type : new String[] {"action-logout", "go-to-login"}) {
            signIn();
            open(WebViewEventType.GOTO_BILL_PAY, null, "transfer-out/bill-pay?token=");
            message(type);
            waitUntil(type, () -> controller.get().isFinishing());
            // The intent the activity started must target MainActivity, so the app starts over at
            // its main screen.
            assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
