package com.solbetor.platform.ui.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.solbetor.platform.R;
import com.solbetor.platform.standin.State;
import com.solbetor.platform.ui.AuthTestBase;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signs in as jordan and opens the Money In or Money Out tab; small steps the money tests share. */
public abstract class MoneyTestBase extends AuthTestBase {

    protected State.User jordan() {
        return server.state.users.get("jordan");
    }

    /** The first-use help screens are shown unless the test says they were seen. */
    protected void helpSeen(String... prefKeys) {
        for (String key : prefKeys) prefs().edit().putBoolean(key, false).commit();
    }

    protected <T extends Fragment> T openTab(int menuItem, Class<T> screen) {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("jordan", PASSWORD);
        waitForDestination(R.id.dashboardFragment);
        tap(controller.get().findViewById(menuItem));
        return waitForScreen(screen);
    }

    protected View find(int id) {
        return currentFragment().requireView().findViewById(id);
    }

    protected void click(int id) {
        tap(find(id));
    }

    /** Clicks the row (or a view in it) whose text is shown. */
    protected void clickText(String text, int inRowId) {
        waitUntil(text, () -> findText(currentFragment().requireView(), text) != null);
        View row = findText(currentFragment().requireView(), text);
        while (inRowId == 0 ? !row.isClickable() : row.findViewById(inRowId) == null) row = (View) row.getParent();
        tap(inRowId == 0 ? row : row.findViewById(inRowId));
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    protected void waitForText(String text) {
        waitUntil(text, () -> screenText().contains(text));
    }

    /** Confirms the speed-bump dialog and returns the page the browser was asked to open. */
    protected String confirmSpeedBump() {
        waitUntil("speed-bump dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.alert_dialog_primary_button));
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        if (browser == null) browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return browser.getDataString();
    }
}
