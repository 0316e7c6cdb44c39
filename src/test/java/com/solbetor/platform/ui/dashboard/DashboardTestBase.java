package com.solbetor.platform.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.solbetor.platform.R;
import com.solbetor.platform.standin.State;
import com.solbetor.platform.ui.AuthTestBase;
import com.solbetor.platform.ui.component.ATMPinView;
import com.solbetor.platform.ui.dashboard.accounts.AccountsDetailFragment;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the dashboard, card and sub-account tests: signing in to the dashboard, finding rows, typing PINs. */
public abstract class DashboardTestBase extends AuthTestBase {

    protected DashboardFragment openDashboard(String username) {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn(username, PASSWORD);
        DashboardFragment dashboard = waitForScreen(DashboardFragment.class);
        waitUntil("accounts", () -> screenText().contains("Main Account"));
        return dashboard;
    }

    protected State.User user(String username) {
        return server.state.users.get(username);
    }

    protected JsonObject account(String username, String id) {
        for (com.google.gson.JsonElement a : user(username).accounts) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }

    protected <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    protected void click(int id) {
        View v = view(id);
        tap(v);
    }

    /** The visible TextView showing exactly this text. */
    protected TextView text(String text) {
        List<TextView> out = new ArrayList<>();
        find(controller.get().getWindow().getDecorView(), text, out);
        if (out.isEmpty()) throw new AssertionError("no view shows " + text);
        return out.get(0);
    }

    private static void find(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The dashboard row (item_dashboard_account) of the named account. */
    protected View accountRow(String name) {
        return (View) text(name).getParent().getParent();
    }

    /** Opens the account's detail screen the way the dashboard joins it: a long press on its row. */
    protected AccountsDetailFragment openDetail(String username, String accountName) {
        openDashboard(username);
        accountRow(accountName).performLongClick();
        AccountsDetailFragment detail = waitForScreen(AccountsDetailFragment.class);
        waitUntil("balance", () -> ((TextView) view(R.id.available_balance2)).getText().length() > 0);
        return detail;
    }

    /** Leaves a screen the way its own close does (back on a web page asks to leave the app instead). */
    protected void popScreen() {
        androidx.navigation.fragment.NavHostFragment.findNavController(currentFragment()).popBackStack();
    }

    protected void typePin(int pinViewId, String pin) {
        ATMPinView pinView = view(pinViewId);
        int[] digits = {R.id.first_digit_edit_text, R.id.second_digit_edit_text, R.id.third_digit_edit_text, R.id.fourth_digit_edit_text};
        for (int i = 0; i < 4; i++) ((TextView) pinView.findViewById(digits[i])).setText(pin.substring(i, i + 1));
    }
}
