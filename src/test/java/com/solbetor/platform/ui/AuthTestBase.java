/*
 * Shared steps for the sign-in UI tests: seeding the app's preferences, filling input widgets,
 * logging in and reading the navigation state. openLogin writes the EULA flag before launch so the
 * app starts past the agreement, and logIn chains it with submitLogin. screenText joins every
 * visible text of the window so tests can check for substrings.
 */
package com.solbetor.platform.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;
import com.solbetor.platform.AppTestBase;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.login.LoginFragment;

/** Steps of the sign-in screens shared by their tests: the app's preferences, typing, logging in. */
public abstract class AuthTestBase extends AppTestBase {
    protected static final String PASSWORD = "Secret123";

    /**
     * packageName + "_preferences" is the file Android uses for an app's default shared
     * preferences, so tests seed and read the app's own values.
     */
    protected SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Starts the app with the EULA already accepted and waits for the login screen. */
    protected LoginFragment openLogin() {
        // commit writes synchronously, so the flag is stored before launch starts the app.
        prefs().edit().putBoolean("eula_accepted", true).commit();
        launch();
        return waitForScreen(LoginFragment.class);
    }

    /**
     * Takes the input widget's wrapper view and sets the text of the text_input_edit_text field
     * inside it.
     */
    protected static void type(View serveEditText, String text) {
        ((TextView) serveEditText.findViewById(R.id.text_input_edit_text)).setText(text);
    }

    protected LoginFragment logIn(String username, String password) {
        return submitLogin(openLogin(), username, password);
    }

    /**
     * Fills both fields and taps the button without waiting for the result; the same fragment is
     * returned so callers can wait on what follows.
     */
    protected static LoginFragment submitLogin(LoginFragment login, String username, String password) {
        View v = login.requireView();
        type(v.findViewById(R.id.edit_text_username), username);
        type(v.findViewById(R.id.edit_text_password), password);
        tap(v.findViewById(R.id.loginButton));
        return login;
    }

    /** Clicks the first link (ClickableSpan) of a text view. */
    protected static void clickLink(View textView) {
        // Throws instead of clicking when the text is not Spanned or holds no ClickableSpan.
        android.widget.TextView t = (android.widget.TextView) textView;
        ((android.text.Spanned) t.getText()).getSpans(0, t.length(), android.text.style.ClickableSpan.class)[0].onClick(t);
    }

    protected int destination() {
        return NavHostFragment.findNavController(currentFragment()).getCurrentDestination().getId();
    }

    protected void waitForDestination(int id) {
        // currentFragment is checked first because destination would fail with no fragment shown;
        // the entry name, e.g. "dashboardFragment", labels the wait.
        waitUntil(controller.get().getResources().getResourceEntryName(id), () -> currentFragment() != null && destination() == id);
    }

    protected String screenText() {
        return String.join("\n", visibleTexts(controller.get().getWindow().getDecorView()));
    }
}
