/*
 * Tests the mobile check deposit flow from the Money In row through the authorization and
 * permissions screens into the check-deposit SDK's own activities. Which screen the row opens
 * depends on stored flags: help first, then authorization, and permissions once authorization is
 * no longer asked. helpSeen presets those flags so a test can start at the screen it needs. SDK
 * activities are never launched by the app under Robolectric, so each test reads the intent the
 * app recorded and builds that activity itself. The tests then read what the server holds for
 * jordan's main account.
 */
package com.solbetor.platform.ui.ingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.navigation.fragment.NavHostFragment;
import com.karumi.dexter.DexterActivity;
import com.solbetor.platform.R;
import com.solbetor.platform.models.WebViewEventType;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.help.HelpFragment;
import com.solbetor.platform.ui.money.MoneyTestBase;
import com.solbetor.platform.ui.money.moneyin.MoneyInFragment;
import com.solbetor.platform.ui.webviews.WebViewFragment;
import com.tordaria.ingosdk.android.ui.activity.AutomaticCameraActivity;
import com.tordaria.ingosdk.android.ui.activity.CardsActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

/** Mobile check deposit: the Money In row, the Ingo authorization and permissions screens, and the Ingo SDK they start. */
public class IngoCheckDepositTest extends MoneyTestBase {
    /**
     * Text that is expected on each screen, used to confirm the screen's content has loaded and
     * not just its fragment.
     */
    private static final String AUTHORIZATION_TEXT = "Jordan, mobile check deposit is provided by Ingo Money.";
    private static final String PERMISSIONS_TEXT = "Ingo Money needs your camera";

    /**
     * Runs before every test and sets the same preference that the dashboard helpers set before
     * logging in.
     */
    @Before
    public void credentialsSaved() {
        prefs().edit().putBoolean("already_saved_credentials", true).commit();
    }

    private <T extends androidx.fragment.app.Fragment> T tapRow(Class<T> screen) {
        // A null controller means no activity has been built yet; the Money In tab is opened only
        // when the test is not already on it, so repeat visits after backToMoneyIn reuse the
        // screen.
        if (controller == null || !(currentFragment() instanceof MoneyInFragment)) openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        click(R.id.mobile_check_deposit_item);
        return waitForScreen(screen);
    }

    /** Goes back to Money In, through the help screen when that was shown on the way. */
    private void backToMoneyIn() {
        androidx.fragment.app.Fragment from = currentFragment();
        controller.get().onBackPressed();
        // Waits for the fragment to actually change before checking for the help screen, since
        // back handling may not have finished yet.
        waitUntil("the previous screen", () -> currentFragment() != from);
        if (currentFragment() instanceof HelpFragment) controller.get().onBackPressed();
        waitForScreen(MoneyInFragment.class);
    }

    /** Opens the permissions screen (help seen, authorization not asked) and authorizes there. */
    private void authorizeOnPermissions() {
        // With both flags set, the row skips help and authorization and opens the permissions
        // screen directly.
        helpSeen("is_mobile_check_deposit_first_access", "never_ask_again_ingo_authorization");
        tapRow(IngoPermissionsFragment.class);
        waitForText(PERMISSIONS_TEXT);
        click(R.id.authorize_button);
    }

    private CardsActivity sdkCardsScreen() {
        // A one-slot array lets the lambda store the intent it finds while the wait keeps polling.
        Intent[] started = {null};
        waitUntil("the SDK's cards screen", () -> (started[0] = shadowOf(controller.get()).getNextStartedActivity()) != null);
        assertEquals(CardsActivity.class.getName(), started[0].getComponent().getClassName());
        // The activity is built from the recorded intent so that it receives whatever extras the
        // app passed.
        return Robolectric.buildActivity(CardsActivity.class, started[0]).setup().get();
    }

    /**
     * Searches the view tree depth-first, taps the first Button whose label equals the text, and
     * reports whether one was found.
     */
    private static boolean clickButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            tap(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickButton(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void rowShowsHelpFirstThenAuthorizationWithNeverAskAgainFromTheThirdVisit() {
        tapRow(HelpFragment.class);
        // The first visit comes through help's continue button; later visits go back and tap the
        // row again, and help no longer shows.
        click(R.id.help_continue_button);
        for (int visit = 1; visit <= 3; visit++) {
            if (visit > 1) {
                backToMoneyIn();
                tapRow(IngoAuthorizationFragment.class);
            }
            waitForScreen(IngoAuthorizationFragment.class);
            waitForText(AUTHORIZATION_TEXT);
            // The never-ask-again box must be hidden on visits one and two and visible on the
            // third.
            assertEquals(visit == 3, find(R.id.never_ask_again_checkbox).getVisibility() == View.VISIBLE);
        }
        // Ticking the box makes the row skip authorization from then on and open the permissions
        // screen.
        tap(((CheckBoxView) find(R.id.never_ask_again_checkbox)).getCheckbox());
        backToMoneyIn();
        tapRow(IngoPermissionsFragment.class);
        waitForText(PERMISSIONS_TEXT);
    }

    @Test
    public void webPagesCheckDepositMessageOpensTheAuthorization() {
        helpSeen("is_mobile_check_deposit_first_access");
        openTab(R.id.menu_item_bottom_nav_money_in, MoneyInFragment.class);
        Bundle args = new Bundle();
        args.putSerializable("WebNavigation", WebViewEventType.GOTO_DIRECT_DEPOSIT);
        // Opens the web page the app would show for direct deposit, navigating from the current
        // Money In fragment.
        NavHostFragment.findNavController(currentFragment()).navigate(R.id.webViewFragment, args);
        WebViewFragment page = waitForScreen(WebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.web_view);
        // Waits until the page has loaded a URL so that the page is ready before a message is
        // posted to it.
        waitUntil("page url", () -> shadowOf(web).getLastLoadedUrl() != null);
        // A page message of type action-rcc must lead the app to the check deposit authorization.
        page.postMessage("{\"type\":\"action-rcc\",\"payload\":{}}");
        waitForScreen(IngoAuthorizationFragment.class);
        waitForText(AUTHORIZATION_TEXT);
    }

    @Test
    public void authorizeShowsTheErrorOfflineAndGoesOnToPermissionsOnline() {
        helpSeen("is_mobile_check_deposit_first_access");
        tapRow(IngoAuthorizationFragment.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the default network inactive makes authorize fail with the generic error while
        // the screen stays put.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        click(R.id.authorize_button);
        waitForText(controller.get().getString(R.string.awkward_error_message));
        assertTrue(currentFragment() instanceof IngoAuthorizationFragment);
        // Once the network is restored, the same button goes on to the permissions screen.
        shadowOf(connectivity).setDefaultNetworkActive(true);
        click(R.id.authorize_button);
        waitForScreen(IngoPermissionsFragment.class);
    }

    @Test
    public void authorizeEnrollsAndStartsTheSdkWhichShowsTheCustomersCards() {
        authorizeOnPermissions();
        CardsActivity cards = sdkCardsScreen();
        // The SDK labels a card with its nickname, four dots and the last four digits the server
        // holds for the account.
        String card = "Main Account •••• " + jordan().mainAccount().get("lastFourDigitsOfCardNumber").getAsString();
        waitUntil(card, () -> visibleTexts(cards.getWindow().getDecorView()).contains(card));
        // Enrolment records the app's stored device id on the server as jordan's check capture
        // device.
        assertEquals(prefs().getString("device_id", ""), jordan().checkCaptureDevice);
    }

    @Test
    public void refusedEnrolmentShowsTheServersMessage() {
        // Freezing the main account on the server makes enrolment fail, and the server's refusal
        // message is shown on the permissions screen.
        jordan().mainAccount().addProperty("cardFrozen", true);
        authorizeOnPermissions();
        waitForText("Your card is frozen. Unfreeze it to deposit checks.");
        assertTrue(currentFragment() instanceof IngoPermissionsFragment);
    }

    /**
     * Collects EditTexts depth-first in layout order; the tests fill the fields by that index
     * order.
     */
    private static void collectFields(View view, java.util.List<android.widget.EditText> out) {
        if (view instanceof android.widget.EditText) out.add((android.widget.EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void cardAddedInTheSdkIsRegisteredOnTheServerAndShown() {
        authorizeOnPermissions();
        CardsActivity cards = sdkCardsScreen();
        tap(cards.findViewById(R.id.action_add_card));
        waitUntil("the add card form", () -> cards.getSupportFragmentManager().findFragmentByTag("add_card") != null);
        AlertDialog form = (AlertDialog) ((androidx.fragment.app.DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("add_card")).getDialog();
        java.util.List<android.widget.EditText> fields = new java.util.ArrayList<>();
        collectFields(form.getWindow().getDecorView(), fields);
        // The values follow the form's field order; the expected label joins the nickname with the
        // last four digits of 4111111111111111, giving Travel •••• 1111.
        String[] values = {"4111111111111111", "Jordan Lee", "12/30", "78701", "Travel"}; // number, name, expiry, zip, nickname
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        tap(form.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the new card", () -> visibleTexts(cards.getWindow().getDecorView()).contains("Travel •••• 1111"));
    }

    /** Opens the edit form of the card shown on the SDK's cards screen. */
    private AlertDialog editMainCard(CardsActivity cards) {
        assertTrue(clickButton(cards.getWindow().getDecorView(), cards.getString(R.string.ingo_edit_card)));
        waitUntil("the edit card form", () -> cards.getSupportFragmentManager().findFragmentByTag("edit_card") != null);
        // The form is the dialog of the fragment tagged edit_card in the SDK activity's fragment
        // manager.
        return (AlertDialog) ((androidx.fragment.app.DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("edit_card")).getDialog();
    }

    @Test
    public void cardEditedInTheSdkKeepsItsNewNicknameAndExpiration() {
        authorizeOnPermissions();
        CardsActivity cards = sdkCardsScreen();
        AlertDialog form = editMainCard(cards);
        java.util.List<android.widget.EditText> fields = new java.util.ArrayList<>();
        collectFields(form.getWindow().getDecorView(), fields);
        // Field 0 is the nickname and field 1 the expiration date.
        fields.get(0).setText("Everyday");
        fields.get(1).setText("11/29");
        tap(form.getButton(AlertDialog.BUTTON_POSITIVE));
        String last4 = jordan().mainAccount().get("lastFourDigitsOfCardNumber").getAsString();
        waitUntil("the renamed card", () -> visibleTexts(cards.getWindow().getDecorView()).contains("Everyday •••• " + last4));
        // Reopening builds a new dialog, so the old field list is cleared and filled from the new
        // form.
        form = editMainCard(cards);
        fields.clear();
        collectFields(form.getWindow().getDecorView(), fields);
        // The expiration entered as 11/29 comes back as 1129, without the slash.
        assertEquals("1129", fields.get(1).getText().toString());
    }

    @Test
    public void cardRemovedInTheSdkIsGoneAfterConfirming() {
        authorizeOnPermissions();
        CardsActivity cards = sdkCardsScreen();
        String card = "Main Account •••• " + jordan().mainAccount().get("lastFourDigitsOfCardNumber").getAsString();
        waitUntil(card, () -> visibleTexts(cards.getWindow().getDecorView()).contains(card));
        // The edit form's neutral button asks for removal, and the positive button of the newest
        // alert confirms it.
        tap(editMainCard(cards).getButton(AlertDialog.BUTTON_NEUTRAL));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the card gone", () -> !visibleTexts(cards.getWindow().getDecorView()).contains(card));
    }

    /** Opens the SDK's cards screen, taps deposit on the card and answers the camera permission request. */
    private CardsActivity answerCameraRequest(int result) {
        authorizeOnPermissions();
        CardsActivity cards = sdkCardsScreen();
        String deposit = cards.getString(R.string.ingo_deposit_check);
        waitUntil(deposit, () -> visibleTexts(cards.getWindow().getDecorView()).contains(deposit));
        assertTrue(clickButton(cards.getWindow().getDecorView(), deposit));
        // The permission request activity can be recorded on the cards activity or on the
        // application, so both are checked.
        Intent dexter = shadowOf(cards).getNextStartedActivity();
        if (dexter == null) dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity permission = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // The permission result is delivered straight to the Dexter activity, since Robolectric
        // shows no system permission prompt.
        permission.onRequestPermissionsResult(42, new String[] {Manifest.permission.CAMERA}, new int[] {result});
        return cards;
    }

    @Test
    public void deniedCameraPermissionShowsTheSdksExplanation() {
        CardsActivity cards = answerCameraRequest(PackageManager.PERMISSION_DENIED);
        // On denial, the SDK is expected to show an alert whose message is its own camera-denied
        // string.
        waitUntil("the denied dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(cards.getString(R.string.ingo_camera_denied_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void grantedCameraPermissionOpensTheSdksCameraForTheChecksFront() {
        CardsActivity cards = answerCameraRequest(PackageManager.PERMISSION_GRANTED);
        Intent[] started = {null};
        waitUntil("the SDK's camera screen", () -> (started[0] = shadowOf(cards).getNextStartedActivity()) != null);
        assertEquals(AutomaticCameraActivity.class.getName(), started[0].getComponent().getClassName());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera is registered before the camera activity is built, so that it has a
        // device to open.
        ShadowCamera.addCameraInfo(0, back); // the device's camera
        AutomaticCameraActivity camera = Robolectric.buildActivity(AutomaticCameraActivity.class, started[0]).setup().get();
        // A visible shutter button shows that the camera screen opened and is ready to capture.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.activity_camera_shutter).getVisibility());
    }
}
