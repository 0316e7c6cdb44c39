/*
 * Tests the ATM PIN screens against the server user's stored atmPin: creating one after login with
 * a new card, resetting it from the profile, and the forgot-PIN change. Each typed PIN runs
 * through the on-screen validators, whose FieldValidator views report isValid, before the main
 * button enables. The PIN stored on the server is checked afterwards.
 */
package com.solbetor.platform.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.atmpin.ChangeAtmPinFragment;
import com.solbetor.platform.ui.atmpin.CreateAtmPinFragment;
import com.solbetor.platform.ui.atmpin.ResetAtmPinFragment;
import com.solbetor.platform.widgets.FieldValidator;
import org.junit.Test;

/** The ATM PIN: created after a new family card's login, reset from the profile, changed after "forgot PIN". */
public class AtmPinTest extends DashboardTestBase {

    /**
     * The change-PIN row is tapped only once it exists and has a click listener.
     */
    private ResetAtmPinFragment openResetPin() {
        openDashboard("riley");
        tap(controller.get().findViewById(R.id.menu_item_bottom_nav_profile));
        waitUntil("profile", () -> view(R.id.settings_change_pin_section) != null && view(R.id.settings_change_pin_section).hasOnClickListeners());
        tap(view(R.id.settings_change_pin_section));
        return waitForScreen(ResetAtmPinFragment.class);
    }

    @Test
    public void newFamilyCardCreatesAPinThatKeepsTheRules() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
        logIn("kitpark", PASSWORD);
        waitForScreen(CreateAtmPinFragment.class);
        // "1990" fails the year rule, checked through the year validator before a valid PIN
        // replaces it.
        typePin(R.id.new_atm_pin_view, "1990");
        assertFalse(((FieldValidator) view(R.id.year_validation_text_view)).isValid());
        typePin(R.id.new_atm_pin_view, "2468");
        typePin(R.id.confirm_new_atm_pin_view, "2468");
        waitUntil("submit enabled", () -> view(R.id.mainCta).isEnabled());
        click(R.id.mainCta);
        waitForScreen(DashboardFragment.class);
        // The created PIN is read back from the server's user record.
        assertEquals("2468", user("kitpark").atmPin);
    }

    @Test
    public void resetPinAcceptsANewPinSharingOneDigitWithTheCurrent() {
        openResetPin();
        // "2580" is riley's current PIN, the value the refusal test expects to remain.
        typePin(R.id.current_atm_pin_view, "2580");
        typePin(R.id.new_atm_pin_view, "2591");
        typePin(R.id.confirm_new_atm_pin_view, "2591");
        waitUntil("submit enabled", () -> view(R.id.mainCta).isEnabled());
        click(R.id.mainCta);
        waitUntil("pin changed", () -> "2591".equals(user("riley").atmPin));
    }

    @Test
    public void resetPinWithTheCurrentPinEnteredLastCanBeSubmitted() {
        openResetPin();
        // The current PIN is typed after the new one to check that submit still enables in that
        // order.
        typePin(R.id.new_atm_pin_view, "2591");
        typePin(R.id.confirm_new_atm_pin_view, "2591");
        typePin(R.id.current_atm_pin_view, "2580");
        waitUntil("submit enabled", () -> view(R.id.mainCta).isEnabled());
        click(R.id.mainCta);
        waitUntil("pin changed", () -> "2591".equals(user("riley").atmPin));
    }

    @Test
    public void resetPinRefusedByTheServerShowsItsMessage() {
        openResetPin();
        // A wrong current PIN still passes the screen's checks; the server refuses it and its
        // message is shown.
        typePin(R.id.current_atm_pin_view, "1111");
        typePin(R.id.new_atm_pin_view, "2591");
        typePin(R.id.confirm_new_atm_pin_view, "2591");
        waitUntil("submit enabled", () -> view(R.id.mainCta).isEnabled());
        click(R.id.mainCta);
        waitUntil("refusal", () -> screenText().contains("The current PIN is incorrect."));
        assertEquals("2580", user("riley").atmPin);
    }

    @Test
    public void forgotPinChangesItAndReturnsToTheProfile() {
        openResetPin();
        click(R.id.button_forgot_username_password);
        waitForScreen(ChangeAtmPinFragment.class);
        // "1234" fails the sequential-digits rule; "1357" then passes.
        typePin(R.id.new_atm_pin_view, "1234");
        assertFalse(((FieldValidator) view(R.id.sequential_number_validation_text_view)).isValid());
        typePin(R.id.new_atm_pin_view, "1357");
        typePin(R.id.confirm_new_atm_pin_view, "1357");
        // No wait is used: the button is expected to be enabled as soon as both fields match.
        assertTrue(view(R.id.mainCta).isEnabled());
        click(R.id.mainCta);
        waitForDestination(R.id.profileFragment);
        assertEquals("1357", user("riley").atmPin);
    }
}
