/*
 * Covers what the app does on start, as steered by the test server's state and the stored EULA
 * flag. It checks the agreement screen and its cancel dialog, the maintenance and error screens,
 * and the forced-upgrade dialog driven by the server's minimum version. Tests that should skip the
 * agreement set eula_accepted before launch.
 */
package com.solbetor.platform.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.error.ErrorFragment;
import com.solbetor.platform.ui.eula.EulaFragment;
import com.solbetor.platform.ui.login.LoginFragment;
import com.solbetor.platform.ui.maintenance.MaintenanceFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The program's start: splash routing from the features answer, and the EULA. */
public class StartTest extends AuthTestBase {

    @Test
    public void firstRunShowsEulaAndAgreeGoesToLogin() {
        // No eula_accepted flag is written here, so the agreement screen comes first.
        launch();
        EulaFragment eula = waitForScreen(EulaFragment.class);
        tap(eula.requireView().findViewById(R.id.eulaagreebtn));
        waitForScreen(LoginFragment.class);
        assertTrue(prefs().getBoolean("eula_accepted", false));
    }

    @Test
    public void eulaCancelAsksAndLeaves() {
        launch();
        tap(waitForScreen(EulaFragment.class).requireView().findViewById(R.id.eulacancelbtn));
        waitUntil("cancel dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the leave in the follow-up dialog finishes the activity and leaves the flag
        // unset.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.eulaspeedbump_yesbtn));
        assertTrue(controller.get().isFinishing());
        assertTrue(!prefs().getBoolean("eula_accepted", false));
    }

    @Test
    public void maintenanceShowsMaintenanceScreen() {
        // Switching the server into maintenance routes start to the maintenance screen.
        server.state.maintenance = true;
        launch();
        waitForScreen(MaintenanceFragment.class);
        // The screen can appear before its title is filled, so the wait is for non-empty text.
        waitUntil("maintenance text", () -> !((android.widget.TextView) currentFragment().requireView()
            .findViewById(R.id.maintenance_title)).getText().toString().isEmpty());
    }

    @Test
    public void minimumVersionAboveTheAppsAsksToUpgrade() {
        // A four-part minimum version that the test treats as above the app's own; it must block
        // login with the upgrade dialog.
        server.state.minimumVersion = "1.601.0.0";
        prefs().edit().putBoolean("eula_accepted", true).commit();
        launch();
        waitUntil("force upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.findViewById(R.id.force_upgrade_button));
        assertTrue(!(currentFragment() instanceof LoginFragment));
    }

    @Test
    public void upgradeButtonOpensTheAppsStorePage() {
        server.state.minimumVersion = "1.601.0.0";
        prefs().edit().putBoolean("eula_accepted", true).commit();
        launch();
        waitUntil("force upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.force_upgrade_button));
        // The store page address is built from the package name, read here from the activity.
        assertEquals("https://play.google.com/store/apps/details?id=" + controller.get().getPackageName(),
            shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void minimumVersionWithFewerPartsThanTheAppsGoesToLogin() {
        // A two-part minimum version must not trigger the upgrade dialog, so start continues to
        // login.
        server.state.minimumVersion = "1.600";
        prefs().edit().putBoolean("eula_accepted", true).commit();
        launch();
        waitForScreen(LoginFragment.class);
    }

    @Test
    public void noServerShowsErrorScreen() throws Exception {
        // With the server down, either the unavailable or the maintenance title counts as the
        // error screen's text.
        server.shutdown();
        launch();
        waitForScreen(ErrorFragment.class);
        waitUntil("error title", () -> screenText().contains(controller.get().getString(R.string.unavailable_title))
            || screenText().contains(controller.get().getString(R.string.maintenance_title)));
    }
}
