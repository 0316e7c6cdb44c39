/*
 * Drives the sub-account creation screens from start to finish against the test server. startFlow
 * signs riley in and walks from the dashboard's add button through the address step to the name
 * step. toReview then goes on through date of birth, credentials and phone to the review screen.
 * Each test calls them in that order, sometimes changing a field in between, then edits a row from
 * the review, submits, or stops at a refusal or a disabled button, and checks the screens or the
 * server's stored users.
 */
package com.solbetor.platform.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import com.solbetor.platform.R;
import org.robolectric.shadows.ShadowDialog;
import com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountFragment;
import com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountInfoFragment;
import com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountPhoneNumberFragment;
import com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountReviewDetailsFragment;
import com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameFragment;
import com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess.CreateSubAccountSuccessFragment;
import org.junit.Test;

/** Creating a sub-account: address, name and birth date, credentials, phone, review, success. */
public class SubAccountTest extends DashboardTestBase {

    /** Dashboard -> address -> name and birth date; returns on the name step. */
    private void startFlow() {
        openDashboard("riley");
        // The button must be shown, not merely present, before it is tapped; openDashboard has
        // already waited for the accounts to load.
        waitUntil("add sub-account", () -> view(R.id.add_sub_account_button).isShown());
        click(R.id.add_sub_account_button);
        waitForScreen(CreateSubAccountFragment.class);
        // The address step arrives filled in; waiting for both lines makes sure it has loaded
        // before it is saved unchanged.
        waitUntil("address", () -> screenText().contains("12 Main St") && screenText().contains("Austin, TX 78701"));
        click(R.id.edit_address_save_changes_button);
        waitForScreen(CreateSubAccountInfoFragment.class);
        type(view(R.id.edit_text_firstname), "Alex");
        type(view(R.id.edit_text_lastname), "Park");
    }

    /** Picks the date of birth in the field's date picker. */
    private void pickDob(int year, int month, int day) {
        // The picker opens from the inner text field of the date-of-birth wrapper, and the newest
        // dialog is taken to be that picker.
        tap(view(R.id.edit_text_dob).findViewById(R.id.text_input_edit_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so (2008, 4, 20) is May 20, 2008, which the
        // review later shows as 05/20/2008.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** From the name step through credentials and phone to the review. */
    private void toReview(String username) {
        pickDob(2008, 4, 20);
        // Continue becomes enabled after the fields update, so each step waits for it instead of
        // tapping at once.
        waitUntil("continue", () -> view(R.id.edit_continue_button).isEnabled());
        click(R.id.edit_continue_button);
        waitForScreen(CreateSubAccountUsernameFragment.class);
        type(view(R.id.edit_text_username), username);
        type(view(R.id.edit_text_email), "alex@example.com");
        type(view(R.id.edit_text_confirm_email), "alex@example.com");
        type(view(R.id.edit_text_password), "Passw0rd1");
        type(view(R.id.edit_text_confirm_password), "Passw0rd1");
        waitUntil("continue", () -> view(R.id.edit_continue_button).isEnabled());
        click(R.id.edit_continue_button);
        waitForScreen(CreateSubAccountPhoneNumberFragment.class);
        type(view(R.id.edit_phone_number_text), "5125550199");
        // The phone step also needs its number type chosen by tapping the mobile option row before
        // continue is awaited.
        click(R.id.mobile_option_layout);
        waitUntil("continue", () -> view(R.id.edit_continue_button).isEnabled());
        click(R.id.edit_continue_button);
        waitForScreen(CreateSubAccountReviewDetailsFragment.class);
    }

    @Test
    public void createsASubAccountThatTheDashboardLists() {
        startFlow();
        toReview("alexpark1");
        String s = screenText();
        // The password appears as nine dots, one for each character of Passw0rd1, and the date is
        // in month/day/year order.
        assertTrue(s, s.contains("Alex Park") && s.contains("05/20/2008") && s.contains("alexpark1") && s.contains("•••••••••"));
        // text() returns the first visible view showing exactly the label, and that view's parent
        // holds the row's edit link.
        tap(((View) text("Phone Number").getParent()).findViewById(R.id.textview_edit));
        waitForScreen(CreateSubAccountPhoneNumberFragment.class);
        type(view(R.id.edit_phone_number_text), "5125550123");
        click(R.id.edit_continue_button);
        waitForScreen(CreateSubAccountReviewDetailsFragment.class);
        // Only the last four digits of the new number are checked; 5125550123 ends in 0123.
        assertTrue(screenText().contains("0123"));
        click(R.id.create_subaccount_button);
        waitForScreen(CreateSubAccountSuccessFragment.class);
        // The server stores the new user under the chosen username, and its profile marks it as a
        // family account.
        assertTrue(server.state.users.get("alexpark1").profile.get("familyAccount").getAsBoolean());
        click(R.id.sub_account_button);
        waitForDestination(R.id.webViewFragment);
        // Both success-screen buttons open a web page; popScreen returns to the success screen
        // through the navigation controller instead of the back key.
        popScreen();
        waitForScreen(CreateSubAccountSuccessFragment.class);
        click(R.id.add_money_button);
        waitForDestination(R.id.webViewFragment);
        popScreen();
        waitForScreen(CreateSubAccountSuccessFragment.class);
        // The top bar action ends the flow, and the dashboard then lists the new account by its
        // first name followed by 's Account.
        click(R.id.bluebird_right_bar_action_item);
        waitForScreen(DashboardFragment.class);
        waitUntil("new sub-account", () -> screenText().contains("Alex's Account"));
    }

    @Test
    public void anEmailEditedFromTheReviewCanBeSaved() {
        startFlow();
        toReview("alexpark1");
        tap(((View) text("Email").getParent()).findViewById(R.id.textview_edit));
        waitForScreen(CreateSubAccountUsernameFragment.class);
        type(view(R.id.edit_text_email), "alex.park@example.com");
        type(view(R.id.edit_text_confirm_email), "alex.park@example.com");
        waitUntil("continue", () -> view(R.id.edit_continue_button).isEnabled());
        click(R.id.edit_continue_button);
        waitForScreen(CreateSubAccountReviewDetailsFragment.class);
        assertTrue(screenText().contains("alex.park@example.com"));
    }

    @Test
    public void aFirstNameOfTwoWordsComesBackWholeWhenTheNameIsEditedFromTheReview() {
        startFlow();
        // Replaces the first name typed by startFlow with two words before moving on to the
        // review.
        type(view(R.id.edit_text_firstname), "Mary Ann");
        toReview("alexpark1");
        tap(((View) text("Name").getParent()).findViewById(R.id.textview_edit));
        waitForScreen(CreateSubAccountInfoFragment.class);
        // Both fields are read from the inner text input of their wrappers; the first name must
        // keep both of its words, and none of them may end up in the last name.
        assertEquals("Mary Ann", ((TextView) view(R.id.edit_text_firstname).findViewById(R.id.text_input_edit_text)).getText().toString());
        assertEquals("Park", ((TextView) view(R.id.edit_text_lastname).findViewById(R.id.text_input_edit_text)).getText().toString());
    }

    @Test
    public void aUsernameTheServerHasIsRefused() {
        startFlow();
        // jordan already exists on the server, so the flow reaches the review and only the final
        // create call is refused.
        toReview("jordan");
        click(R.id.create_subaccount_button);
        waitUntil("refusal", () -> screenText().contains("This username is already taken"));
        // After the refusal, riley must hold four accounts, the number the assertion expects.
        assertEquals(4, user("riley").accounts.size());
    }

    @Test
    public void aLongNameIsWarnedAboutThenAccepted() {
        startFlow();
        // These names trigger the card-length warning; the date is picked here directly rather
        // than through toReview, so that the test stops at the warning.
        type(view(R.id.edit_text_firstname), "Alexandrina Josephine Mae");
        type(view(R.id.edit_text_lastname), "Parkinson Whitfield Harte");
        pickDob(2008, 4, 20);
        waitUntil("continue", () -> view(R.id.edit_continue_button).isEnabled());
        click(R.id.edit_continue_button);
        // After continue, the newest dialog is the warning; its primary button accepts the long
        // name and the flow moves on to credentials.
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(warning.getWindow().getDecorView()).contains("Long names may be shortened on the card."));
        tap(warning.findViewById(R.id.alert_dialog_primary_button));
        waitForScreen(CreateSubAccountUsernameFragment.class);
    }

    @Test
    public void aChildUnderThirteenCannotContinue() {
        startFlow();
        // January 1, 2020 (month zero) is well under thirteen years. Waiting for the field to show
        // 01/01/2020 ensures the button state reflects the new date.
        pickDob(2020, 0, 1);
        waitUntil("date of birth", () -> screenText().contains("01/01/2020"));
        assertFalse(view(R.id.edit_continue_button).isEnabled());
    }
}
