package com.solbetor.platform.ui.webviews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.navigation.fragment.NavHostFragment;
import com.solbetor.platform.R;
import com.solbetor.platform.models.WebViewEventType;
import com.solbetor.platform.ui.AuthTestBase;
import org.junit.Test;

/** Web pages: the SSO token from the server in the loaded URL, and the page's messages to the app. */
public class WebViewTest extends AuthTestBase {

    @Test
    public void directDepositPageLoadsWithTokenAndItsMessagesReachTheApp() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        Bundle args = new Bundle();
        args.putSerializable("WebNavigation", WebViewEventType.GOTO_DIRECT_DEPOSIT);
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.webViewFragment, args);
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.web_view);
        String prefix = server.webUrl() + "transfer-in/direct-deposit-form/view?token=";
        waitUntil("page url", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(prefix));
        String token = shadowOf(web).getLastLoadedUrl().substring(prefix.length()).split("&")[0];
        assertTrue(server.state.userByToken(token) == server.state.users.get("jordan"));

        page.postMessage("{\"type\":\"action-quick-balance-on\",\"payload\":{}}");
        waitUntil("quick balance enrolled", () -> !prefs().getString("quick_balance_token", "").isEmpty());
        page.postMessage("{\"type\":\"action-success\",\"payload\":{}}");
        waitForDestination(R.id.dashboardFragment);
    }
}
