package com.solbetor.platform.ui.help;

import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import com.solbetor.platform.R;
import com.solbetor.platform.models.network.response.HelpPageId;
import com.solbetor.platform.ui.AuthTestBase;
import org.junit.Test;

/** Help page loaded from the server, sections shown, continue goes where the page leads. */
public class HelpTest extends AuthTestBase {

    @Test
    public void atmFinderHelpShowsServerSectionsAndContinues() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        Bundle args = new Bundle();
        args.putSerializable("helpPageId", HelpPageId.MONEY_OUT_ATM_FINDER);
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.helpFragment, args);
        HelpFragment help = waitForScreen(HelpFragment.class);
        waitUntil("sections", () -> screenText().contains("Which ATMs are free?"));
        help.requireView().findViewById(R.id.help_continue_button).performClick();
        waitForDestination(R.id.atmFinderFragment);
    }
}
