/*
 * Opens each help page by navigating to it with its page id, checks that the page's section title
 * loads from the server, and checks that continue reaches the screen that page leads to.
 * continueFrom returns to the dashboard after each page, so the calls run one after another within
 * one signed-in session.
 */
package com.solbetor.platform.ui.help;

import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import com.solbetor.platform.R;
import com.solbetor.platform.models.network.response.HelpPageId;
import com.solbetor.platform.ui.AuthTestBase;
import org.junit.Test;

/** Help pages loaded from the server, sections shown, continue goes where each page leads. */
public class HelpTest extends AuthTestBase {

    private void continueFrom(HelpPageId page, String section, int destination) {
        Bundle args = new Bundle();
        args.putSerializable("helpPageId", page);
        // The controller is looked up from the current fragment, which is the dashboard that the
        // previous call returned to.
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.helpFragment, args);
        HelpFragment help = waitForScreen(HelpFragment.class);
        waitUntil(section, () -> screenText().contains(section));
        tap(help.requireView().findViewById(R.id.help_continue_button));
        waitForDestination(destination);
        // Pops everything above the dashboard while keeping the dashboard itself, so the next page
        // starts from the same place.
        NavHostFragment.findNavController(currentFragment()).popBackStack(R.id.dashboardFragment, false);
        waitForDestination(R.id.dashboardFragment);
    }

    @Test
    public void eachHelpPageShowsServerSectionsAndContinues() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        continueFrom(HelpPageId.MONEY_OUT_ATM_FINDER, "Which ATMs are free?", R.id.atmFinderFragment);
        continueFrom(HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS, "Where can I add cash?", R.id.addCashLocationsFragment);
        continueFrom(HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION, "What is overdraft protection?", R.id.overDraftProtectionFragment);
        continueFrom(HelpPageId.MONEY_IN_BARCODE_RELOAD, "How do I add cash with a barcode?", R.id.addCashLocationsWithBarcodeFragment);
        continueFrom(HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT, "Which checks can I deposit?", R.id.ingoAuthorizationFragment);
    }
}
