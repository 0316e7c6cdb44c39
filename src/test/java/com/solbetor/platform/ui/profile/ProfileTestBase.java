/*
 * Gives profile-screen tests a signed-in start: openProfile logs in as jordan, taps the Profile
 * tab and returns the fragment once its heading shows; find, click and settle then act on whatever
 * fragment is current.
 */
package com.solbetor.platform.ui.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.standin.State;
import com.solbetor.platform.ui.AuthTestBase;
import java.time.Duration;

/** Signs in as jordan and opens the Profile tab; small steps the profile screens' tests share. */
public abstract class ProfileTestBase extends AuthTestBase {

    protected State.User jordan() {
        return server.state.users.get("jordan");
    }

    protected ProfileFragment openProfile() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        tap(controller.get().findViewById(R.id.menu_item_bottom_nav_profile));
        ProfileFragment profile = waitForScreen(ProfileFragment.class);
        // Waits past the fragment's arrival until its text names jordan's profile, so the data has
        // loaded before the test goes on.
        waitUntil("profile loaded", () -> screenText().contains("Jordan's Profile"));
        return profile;
    }

    protected View find(int id) {
        return currentFragment().requireView().findViewById(id);
    }

    protected void click(int id) {
        tap(find(id));
    }

    /** Lets the fields' debounced validation run. */
    protected static void settle() {
        // Runs the main-looper tasks that fall due within the next 600 ms of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
