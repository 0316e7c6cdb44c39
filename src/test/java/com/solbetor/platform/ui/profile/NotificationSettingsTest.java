/*
 * Tests the notification-settings screen against the server's stored preferences.
 * openNotificationSettings waits until the account list has loaded. The tests then change the
 * alert limit, the text alert, its frequency and its dates, save, and read back what the server
 * stored. Other tests check the currency formatting of the limit as digits are typed or deleted,
 * and that a later start date clears an earlier end date. The last two cover the dialogs for an
 * unverified phone and for a missing SMS opt-in.
 */
package com.solbetor.platform.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsFragment;
import com.solbetor.platform.ui.profile.phonenumber.PhoneNumberFragment;
import com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Notification settings: loaded per account, alerts/limit/frequency/start date changed and saved; the unverified-phone and opt-in dialogs. */
public class NotificationSettingsTest extends ProfileTestBase {

    @Test
    public void changeAndSaveThenUnverifiedPhoneLeadsToVerify() {
        openNotificationSettings();
        EditText limit = (EditText) find(R.id.notification_settings_alert_limit_text);
        // The limit loaded from the server is shown formatted as currency.
        assertEquals("$25.00", limit.getText().toString());
        // The field is emptied first so the formatter starts from nothing; "40" is then saved as
        // 40.0.
        limit.setText("");
        limit.setText("40");

        tap(((CheckBoxView) find(R.id.notification_settings_available_balance_text_checkbox)).getCheckbox());
        // Ticking the text alert reveals its frequency controls.
        assertEquals(View.VISIBLE, find(R.id.notification_settings_available_balance_frequency_layout).getVisibility());
        ((Spinner) find(R.id.notification_settings_frequency_spinner)).setSelection(2);
        click(R.id.notification_settings_available_balance_start_date_picker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May, which is why the field then shows 05 as
        // its month and the server stores a date in month 05.
        picker.updateDate(2030, 4, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The main looper is run until idle so that the date-set callback has written the field
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/20/2030", ((EditText) find(R.id.notification_settings_available_balance_start_date_picker)).getText().toString());

        click(R.id.notification_settings_save_button);
        waitForScreen(ProfileFragment.class);
        JsonObject saved = jordan().preferences.getAsJsonObject("notificationPreferences");
        // Spinner position 2 is saved as "weekly", as this assertion fixes.
        assertEquals("weekly", saved.getAsJsonObject("availableBalance").get("frequency").getAsString());
        assertTrue(saved.getAsJsonObject("availableBalance").get("startDate").getAsString().startsWith("2030-05-20"));
        // The limit is stored per account, in the first entry of the accounts array.
        assertEquals(40.0, saved.getAsJsonArray("accounts").get(0).getAsJsonObject().get("minBalanceThreshold").getAsDouble(), 0.001);

        tap(find(R.id.settings_notification_settings_section));
        waitForScreen(NotificationSettingsFragment.class);
        // Reopening the screen loads from the server, so the spinner showing Weekly proves the
        // saved value came back.
        waitUntil("saved frequency shown", () -> "Weekly".equals(((Spinner) find(R.id.notification_settings_frequency_spinner)).getSelectedItem()));
        // The phone is marked unverified only after the screen has loaded, so only this second
        // save meets it.
        jordan().profile.addProperty("isPhoneVerified", false);
        click(R.id.notification_settings_save_button);
        // A DatePickerDialog is also an AlertDialog, and the latest one may still be the earlier
        // picker, so it is excluded until the verify dialog appears.
        waitUntil("verify dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof DatePickerDialog));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.eulaspeedbump_yesbtn));
        assertNotNull(waitForScreen(VerifyPhoneNumberFragment.class));
    }

    @Test
    public void aLimitTypedDigitByDigitIsSaved() {
        openNotificationSettings();
        // Typing "5" then "2" at the cursor gives "$52.00", so each digit must go where the
        // formatter left the cursor.
        EditText limit = typeLimit("5", "2");
        assertEquals("$52.00", limit.getText().toString());

        click(R.id.notification_settings_save_button);
        waitForScreen(ProfileFragment.class);
        JsonObject saved = jordan().preferences.getAsJsonObject("notificationPreferences");
        assertEquals(52.0, saved.getAsJsonArray("accounts").get(0).getAsJsonObject().get("minBalanceThreshold").getAsDouble(), 0.001);
    }

    @Test
    public void aLimitOverAThousandKeepsItsAmountWhenItsDollarSignIsDeleted() {
        openNotificationSettings();
        EditText limit = typeLimit("1", "5", "0", "0");
        // Deleting the first character, the dollar sign, makes the formatter restore "$1,500.00";
        // doing it twice checks that the amount stays the same each time.
        limit.getText().delete(0, 1);
        assertEquals("$1,500.00", limit.getText().toString());
        limit.getText().delete(0, 1);
        assertEquals("$1,500.00", limit.getText().toString());
    }

    @Test
    public void aLaterStartClearsTheEarlierEndDate() {
        openNotificationSettings();
        tap(((CheckBoxView) find(R.id.notification_settings_available_balance_text_checkbox)).getCheckbox());
        ((Spinner) find(R.id.notification_settings_frequency_spinner)).setSelection(2);
        // The end-date text is clicked first, and only then is the end picker clicked.
        click(R.id.notification_settings_available_balance_end_date_clickable_text);
        click(R.id.notification_settings_available_balance_end_date_picker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end date is set before a start date that is ten days later.
        picker.updateDate(2030, 4, 10);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.notification_settings_available_balance_start_date_picker);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 4, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        click(R.id.notification_settings_save_button);
        waitForScreen(ProfileFragment.class);
        JsonObject balance = jordan().preferences.getAsJsonObject("notificationPreferences").getAsJsonObject("availableBalance");
        assertTrue(balance.get("startDate").getAsString().startsWith("2030-05-20"));
        // An absent key and a JSON null both count as a cleared end date.
        assertTrue(!balance.has("endDate") || balance.get("endDate").isJsonNull());
    }

    @Test
    public void textAlertsWithoutOptInLeadToThePhoneScreen() {
        // The profile is marked as not opted in before the screen loads, so saving with a text
        // alert asks for opt-in.
        jordan().profile.addProperty("isOptedIn", false);
        openNotificationSettings();
        tap(((CheckBoxView) find(R.id.notification_settings_available_balance_text_checkbox)).getCheckbox());
        ((Spinner) find(R.id.notification_settings_frequency_spinner)).setSelection(1);
        click(R.id.notification_settings_save_button);
        // The dialog is matched by its opt-in title, so no other dialog can satisfy the wait.
        waitUntil("opt-in dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
            && visibleTexts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains(controller.get().getString(R.string.notification_settings_mobile_opt_in_title)));
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.eulaspeedbump_yesbtn));
        waitForScreen(PhoneNumberFragment.class);
        // Saying yes goes to the phone screen without saving, so no balance alert is stored.
        assertFalse(jordan().preferences.getAsJsonObject("notificationPreferences").has("availableBalance"));
    }

    private void openNotificationSettings() {
        openProfile();
        tap(find(R.id.settings_notification_settings_section));
        waitForScreen(NotificationSettingsFragment.class);
        // The account name appears only once the server's reply has been applied, so the tests
        // don't act on an empty form.
        waitUntil("alerts loaded", () -> screenText().contains("Main Account"));
    }

    /** Empties the alert limit, then types the digits one by one where the cursor stands. */
    private EditText typeLimit(String... digits) {
        EditText limit = (EditText) find(R.id.notification_settings_alert_limit_text);
        limit.setText("");
        // Each digit is inserted at the selection start, where the formatter placed the cursor
        // after the last change.
        for (String digit : digits) limit.getText().insert(limit.getSelectionStart(), digit);
        return limit;
    }
}
