// Stand-in server routes (see StandInServer): the dashboard's accounts and alerts, the card settings (freeze, auto
// accept, fees, close account, replacement cards, activation, virtual card), the ATM PIN and new sub-accounts, all
// computed from and written to the user's State.
package com.solbetor.platform.standin;

import static com.solbetor.platform.standin.StandInServer.error;
import static com.solbetor.platform.standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class DashboardRoutes {
    static final String USERNAME_TAKEN = "Serve.UIAPI.Accounts.POST.ObjectAlreadyExists.UserSecurityInfo.Username";
    private static final String[][] CLOSE_REASONS = {{"Fees", "FEES"}, {"I don't use it", "NOT_USED"}, {"Moving to another bank", "OTHER_BANK"}};
    /** id, name, price, description; "USPS" is the free mailing the app hides. */
    private static final String[][] SHIPPING = {{"USPS", "USPS", "0.00", "Standard mail, 7-10 business days"},
        {"USPS_PAID", "USPS First Class", "5.00", "First class mail, 5-7 business days"}, {"FedEx", "FedEx", "25.00", "Expedited, 2-3 business days"}};
    private final State state;

    DashboardRoutes(StandInServer server) {
        state = server.state;
        server.on("GET", "accounts", call -> ok(call.user.accounts));
        server.on("POST", "accounts", call -> addSubAccount(call.user, call.json()));
        server.on("GET", "accounts/fees", call -> ok(fees(call.user)));
        server.on("GET", "accounts/close/reasoncodes", call -> ok(closeReasons()));
        server.on("GET", "accounts/([^/]+)/pendingTransactions", call -> pending(call.user, call.path.group(1)));
        server.on("POST", "accounts/close", call -> close(call.user, call.json()));
        server.on("GET", "alerts", call -> ok(call.user.alerts));
        server.on("DELETE", "alerts/([^/]+)", call -> dismiss(call.user, call.path.group(1)));
        server.on("PUT", "accounts/([^/]+)/card/freeze", call -> card(call.user, call.path.group(1), "cardFrozen", call.json().get("frozen")));
        server.on("PUT", "accounts/([^/]+)/autoAccept", call -> autoAccept(call.user, call.path.group(1), call.json()));
        server.on("GET", "cards/virtual", call -> call.user.virtualCard == null
            ? error(404, "Serve.UIAPI.Cards.GET.NotFound.VirtualCard", "You have no virtual card.") : ok(call.user.virtualCard));
        server.on("GET", "cards/shippingMethods", call -> ok(shippingMethods()));
        server.on("POST", "accounts/([^/]+)/card/replace", call -> replace(call.user, call.path.group(1), call.json()));
        server.on("POST", "cards/activate", call -> activate(call.user, call.json()));
        server.on("POST", "me/pin", call -> setPin(call.user, null, call.json()));
        server.on("PUT", "me/pin", call -> setPin(call.user, null, call.json()));
        server.on("POST", "me/pin/reset", call -> setPin(call.user, str(call.json(), "currentPin"), call.json()));
    }

    /** Dashboard users: riley (sub-account, cash back, goals, alerts, a card on its way, a virtual card),
     *  morgan (an empty account with a pending transaction) and kitpark (a new family card without a PIN). */
    static void seed(State state) {
        State.User riley = state.addUser("riley", "Secret123", "Riley", "Park", "500.00");
        riley.profile.getAsJsonObject("features").addProperty("enableVirtualCard", false);
        riley.accounts.add(account("riley-sub", "Sam's Account", "sub", "40.00"));
        riley.accounts.add(account("riley-cash", "Cash Back", "cashBack", "12.50"));
        JsonObject goal = account("riley-goal", "Vacation", "reserved", "150.00");
        goal.addProperty("goal", new BigDecimal("1000.00"));
        goal.addProperty("goalDueDate", "2027-06-30");
        riley.accounts.add(goal);
        riley.alerts.add(alert("a1", "createGoal", true));
        riley.alerts.add(alert("a2", "familyAccounts", true));
        riley.alerts.add(alert("a3", "cardTracking", false));
        riley.alerts.add(alert("a4", "virtualCard", false));
        riley.pendingCard = new JsonObject();
        riley.pendingCard.addProperty("cardNumber", "5111222233334444");
        riley.pendingCard.addProperty("securityCode", "123");
        riley.virtualCard = new JsonObject();
        riley.virtualCard.addProperty("accountNumber", "4000123412341234");
        riley.virtualCard.addProperty("expirationDate", "08/2029");
        riley.virtualCard.addProperty("securityCode", "321");
        riley.fees.addProperty("statementPeriodEndDate", "30-Nov-26");
        riley.fees.addProperty("statementPeriodFeeAmount", new BigDecimal("2.50"));
        riley.fees.addProperty("statementYearToDateFeeAmount", new BigDecimal("27.50"));
        riley.atmPin = "2580";
        State.User morgan = state.addUser("morgan", "Secret123", "Morgan", "Hale", "0.00");
        JsonObject tx = new JsonObject();
        tx.addProperty("id", "t1");
        tx.addProperty("transactionId", "t1");
        tx.addProperty("name", "Corner Coffee");
        tx.addProperty("amount", new BigDecimal("-4.50"));
        morgan.pendingTransactions.add(tx);
        State.User kit = state.addUser("kitpark", "Secret123", "Kit", "Park", "0.00");
        kit.profile.addProperty("familyAccount", true);
        kit.profile.addProperty("accountType", "sub");
        kit.profile.addProperty("onboardingComplete", false);
    }

    private static JsonObject account(String id, String name, String type, String balance) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("type", type);
        a.addProperty("balance", new BigDecimal(balance));
        a.addProperty("availableBalance", new BigDecimal(balance));
        a.addProperty("cardFrozen", false);
        return a;
    }

    private static JsonObject alert(String id, String type, boolean dismissable) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("priority", 1);
        a.addProperty("type", type);
        a.addProperty("isDismissable", dismissable);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The user's own account by id; the card routes are called with the profile's accountId, the main account's id. */
    private static JsonObject account(State.User user, String id) {
        return find(user.accounts, "id", id);
    }

    private MockResponse addSubAccount(State.User parent, JsonObject req) {
        String username = str(req, "username");
        if (state.users.containsKey(username)) return error(409, USERNAME_TAKEN, "That username is already taken.");
        if (username.length() < 5 || str(req, "password").length() < 8) {
            return error(400, "Serve.UIAPI.Accounts.POST.InvalidParameter", "Enter a valid username and password.");
        }
        if (!str(req, "email").equalsIgnoreCase(str(req, "confirmemail"))) {
            return error(400, "Serve.UIAPI.Accounts.POST.InvalidParameter.Email", "The email addresses don't match.");
        }
        State.User sub = state.addUser(username, str(req, "password"), str(req, "name"), str(req, "lastName"), "0.00");
        JsonObject p = sub.profile;
        p.addProperty("familyAccount", true);
        p.addProperty("accountType", "sub");
        p.addProperty("onboardingComplete", false);
        p.addProperty("email", str(req, "email"));
        p.addProperty("phoneNumber", str(req, "phoneNumber"));
        p.addProperty("isMobile", "mobile".equals(str(req, "phoneTypeId")));
        p.addProperty("dateOfBirth", str(req, "dateOfBirth"));
        p.add("address", req.getAsJsonObject("address"));
        p.getAsJsonArray("emails").get(0).getAsJsonObject().addProperty("value", str(req, "email"));
        String id = sub.mainAccount().get("id").getAsString();
        parent.accounts.add(account(id, str(req, "name") + "'s Account", "sub", "0.00"));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return ok(out);
    }

    private static JsonObject fees(State.User user) {
        if (user.fees.size() > 0) return user.fees;
        JsonObject f = new JsonObject();
        LocalDate end = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        f.addProperty("statementPeriodEndDate", end.format(DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.US)));
        f.addProperty("statementPeriodFeeAmount", BigDecimal.ZERO);
        f.addProperty("statementYearToDateFeeAmount", BigDecimal.ZERO);
        return f;
    }

    private static JsonArray closeReasons() {
        JsonArray out = new JsonArray();
        for (String[] r : CLOSE_REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("label", r[0]);
            o.addProperty("value", r[1]);
            out.add(o);
        }
        return out;
    }

    private static MockResponse pending(State.User user, String accountId) {
        if (account(user, accountId) == null) return error(404, "Serve.UIAPI.Accounts.GET.NotFound", "Account not found.");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement t : user.pendingTransactions) total = total.add(t.getAsJsonObject().get("amount").getAsBigDecimal().abs());
        JsonObject out = new JsonObject();
        out.addProperty("balance", total);
        out.add("transactions", user.pendingTransactions);
        return ok(out);
    }

    /** Closing needs an empty main account, no sub-accounts or goals and nothing pending. */
    private static MockResponse close(State.User user, JsonObject req) {
        if (str(req, "reasonCode").isEmpty()) return error(400, "Serve.UIAPI.Accounts.Close.InvalidParameter", "Choose a reason.");
        if (user.balance().signum() > 0 || user.accounts.size() > 1 || user.pendingTransactions.size() > 0) {
            return error(400, "Serve.UIAPI.Accounts.Close.NotEmpty", "Empty your account before you close it.");
        }
        user.profile.addProperty("accountClosed", true);
        user.profile.addProperty("closeReason", str(req, "reasonCode"));
        return ok();
    }

    private static MockResponse dismiss(State.User user, String id) {
        JsonObject alert = find(user.alerts, "id", id);
        if (alert == null) return error(404, "Serve.UIAPI.Alerts.DELETE.NotFound", "This alert is no longer available.");
        if (!alert.get("isDismissable").getAsBoolean()) return error(400, "Serve.UIAPI.Alerts.DELETE.NotDismissable", "This alert can't be dismissed.");
        user.alerts.remove(alert);
        return ok();
    }

    /** The app's request carries the inverse of its switch, so the negation is stored. */
    private static MockResponse card(State.User user, String accountId, String field, JsonElement value) {
        JsonObject account = account(user, accountId);
        if (account == null) return error(404, "Serve.UIAPI.Cards.PUT.NotFound", "Card not found.");
        if (value == null || value.isJsonNull()) return error(400, "Serve.UIAPI.Cards.PUT.InvalidParameter", "The request is missing a value.");
        account.addProperty(field, !value.getAsBoolean());
        return ok();
    }

    /** As with the freeze, the request carries the inverse of the app's switch. */
    private static MockResponse autoAccept(State.User user, String accountId, JsonObject req) {
        if (account(user, accountId) == null) return error(404, "Serve.UIAPI.Cards.PUT.NotFound", "Card not found.");
        user.profile.addProperty("isNegotiationEnabled", !req.get("negotiationStatus").getAsBoolean());
        return ok();
    }

    private static JsonArray shippingMethods() {
        JsonArray out = new JsonArray();
        for (String[] m : SHIPPING) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m[0]);
            o.addProperty("name", m[1]);
            o.addProperty("price", new BigDecimal(m[2]));
            o.addProperty("description", m[3]);
            out.add(o);
        }
        return out;
    }

    /** Orders a replacement: the shipping price leaves the main balance, a new card is on its way and an alert says so. */
    private static MockResponse replace(State.User user, String accountId, JsonObject req) {
        if (account(user, accountId) == null) return error(404, "Serve.UIAPI.Cards.POST.NotFound", "Card not found.");
        String method = str(req, "shippingMethod");
        String[] shipping = null;
        for (String[] m : SHIPPING) if (m[0].equals(method)) shipping = m;
        if (shipping == null || str(req, "reason").isEmpty()) return error(400, "Serve.UIAPI.Cards.POST.InvalidParameter", "Choose a reason and a shipping method.");
        BigDecimal price = new BigDecimal(shipping[2]);
        if (user.balance().compareTo(price) < 0) return error(400, "Serve.UIAPI.Cards.POST.InsufficientFunds", "Your balance doesn't cover the shipping.");
        user.setBalance(user.balance().subtract(price));
        JsonObject order = new JsonObject();
        order.addProperty("shippingMethod", method);
        order.addProperty("reason", str(req, "reason"));
        order.add("address", req.get("address"));
        user.cardOrders.add(order);
        user.pendingCard = new JsonObject();
        user.pendingCard.addProperty("cardNumber", "5111" + String.format("%012d", 100000000000L + user.cardOrders.size()));
        user.pendingCard.addProperty("securityCode", String.format("%03d", 100 + user.cardOrders.size()));
        user.alerts.add(alert("r" + user.cardOrders.size(), "replacementCardTracking", false));
        return ok();
    }

    private static MockResponse activate(State.User user, JsonObject req) {
        JsonObject card = user.pendingCard;
        if (card == null || !str(card, "cardNumber").equals(str(req, "cardNumber")) || !str(card, "securityCode").equals(str(req, "securityCode"))) {
            return error(400, "Serve.UIAPI.Cards.Activate.InvalidParameter", "The card number or security code doesn't match your new card.");
        }
        user.pendingCard = null;
        for (int i = user.alerts.size() - 1; i >= 0; i--) {
            String type = str(user.alerts.get(i).getAsJsonObject(), "type");
            if (type.equals("cardTracking") || type.equals("replacementCardTracking")) user.alerts.remove(i);
        }
        return ok();
    }

    /** Creates, changes (currentPin null) or resets the ATM PIN, with the rules the app shows beside the PIN fields. */
    private static MockResponse setPin(State.User user, String currentPin, JsonObject req) {
        String pin = str(req, "newPin");
        if (currentPin != null && !currentPin.equals(user.atmPin)) return error(400, "Serve.UIAPI.User.PIN.InvalidCurrentPin", "The current PIN is incorrect.");
        String problem = !pin.matches("\\d{4}") ? "Enter a 4-digit PIN."
            : !pin.equals(str(req, "confirmNewPin")) ? "The PINs don't match."
            : pin.chars().distinct().count() == 1 ? "The PIN can't be all the same number."
            : "0123456789".contains(pin) || "9876543210".contains(pin) ? "The PIN can't be a sequence of numbers."
            : str(user.profile, "dateOfBirth").startsWith(pin) ? "The PIN can't be your birth year."
            : pin.equals(str(user.profile, "ssnLastFour")) ? "The PIN can't be the last four digits of your SSN."
            : pin.equals(currentPin) ? "The new PIN must differ from the current PIN." : null;
        if (problem != null) return error(400, "Serve.UIAPI.User.PIN.InvalidParameter", problem);
        user.atmPin = pin;
        user.profile.addProperty("onboardingComplete", true);
        return ok();
    }
}
