// Stand-in server state: the users with their passwords, tokens, profiles and accounts. Route classes read and change it.
package com.solbetor.platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    public static final String[] FEATURES = {
        "showInsightsAmountSpent", "showAlerts", "showAccounts", "showInsights", "showGoals", "showOffers",
        "showAnnouncements", "enableMoneyIn", "enableMoneyOut", "showCardFreeze", "showAutoAccept", "showCloseAccount",
        "showFeeSummary", "showReplaceCard", "enableRemoteCheckCapture", "showSubAccountSettingsCogwheel",
        "enableSubAcctAvailBalExpand", "enableMainAcctAvailBalExpand", "showMainAccountSettingsCogwheel",
        "enableSendMoney", "enableRequestMoney", "enableAddFromDebit", "showSendMoney", "showRequestMoney",
        "showAddFromDebit", "showDirectDeposit", "enableMainAccountMoneyTransfer", "showCashReloadLocations",
        "enableBarcodeReload", "enableAddFromCredit", "enableCashPickup", "enableCashTransfer", "enableBillPay",
        "enableNavigationMoneyIn", "enableNavigationMoneyOut", "enableAddSubAccount", "enableRedeemCashBack",
        "enableBankAccount", "enableVirtualCard", "enableCardActivate", "enableOverdraftProtection",
        "showPrivacySettings"};

    /** One account holder: credentials, the profile served as GET me, and the accounts served as GET accounts. */
    public static final class User {
        public final String username;
        public String password;
        public final JsonObject profile = new JsonObject();
        public final JsonArray accounts = new JsonArray();
        /** Settings kept beside the profile: notification preferences and the privacy opt-in. */
        public final JsonObject preferences = new JsonObject();
        /** Money In / Money Out: the user's saved contacts and the requests and payments made (MoneyRoutes). */
        public final JsonArray contacts = new JsonArray();
        public final JsonArray moneyMoves = new JsonArray();
        /** Dashboard and cards (DashboardRoutes): the alerts not yet dismissed, the fees of the statement period, the
         *  pending transactions, the card awaiting activation ({cardNumber, securityCode}), the virtual card, the
         *  replacement cards ordered, and the ATM PIN (null until one is created). */
        public final JsonArray alerts = new JsonArray();
        public final JsonObject fees = new JsonObject();
        public final JsonArray pendingTransactions = new JsonArray();
        public JsonObject pendingCard;
        public JsonObject virtualCard;
        public final JsonArray cardOrders = new JsonArray();
        public String atmPin;
        /** Mobile check deposit (CheckDepositRoutes): the device id the last enrolment named. */
        public String checkCaptureDevice;

        User(String username, String password) { this.username = username; this.password = password; }

        public JsonObject mainAccount() { return accounts.get(0).getAsJsonObject(); }

        public BigDecimal balance() { return mainAccount().get("availableBalance").getAsBigDecimal(); }

        public void setBalance(BigDecimal value) {
            mainAccount().addProperty("availableBalance", value);
            mainAccount().addProperty("balance", value);
        }
    }

    /** The app's minimum version and maintenance switch that the features request answers. */
    public String minimumVersion = "1.0.0.0";
    public boolean maintenance = false;
    public String maintenanceTitle = "Down for maintenance";
    public String maintenanceText = "We are making improvements. Please try again later.";
    /** The features request's signing keys by key id, as the app's environments hold them. */
    public final Map<String, String> featureKeys = new LinkedHashMap<>(Map.of(
        "android-prod", "features-key-prod", "android-qa", "features-key-qa", "android-dev", "features-key-dev"));
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Barcode cash reload merchants and cash reload stores (seeded by MoneyRoutes); sequence numbers ids. */
    public final JsonArray barcodeMerchants = new JsonArray();
    public final JsonObject cashLocations = new JsonObject();
    public int sequence;
    /** Protection challenge tokens issued, in order; while offline the challenge fails. */
    public final List<String> protectionTokens = new ArrayList<>();
    public boolean challengeOffline;
    /** The X-D-Token header of the last features request. */
    public String featuresDeviceToken;
    private final Map<String, User> tokens = new LinkedHashMap<>();

    public State() {
        addUser("jordan", "Secret123", "Jordan", "Avery", "1250.75");
        addUser("samlee", "Secret123", "Sam", "Lee", "80.00").profile.addProperty("accountLocked", true);
        addUser("casey", "Secret123", "Casey", "Moss", "0.00").profile.addProperty("accountClosed", true);
        secondFactor.add(addUser("taylor", "Secret123", "Taylor", "Reed", "310.20").username);
        DashboardRoutes.seed(this);
    }

    /** Users whose next login asks for a one-time code (a new device); the code's check clears it. */
    public final java.util.Set<String> secondFactor = new java.util.HashSet<>();

    /** Adds a signed-up, onboarded user with every feature on and one main account holding the balance. */
    public User addUser(String username, String password, String firstName, String lastName, String balance) {
        User u = new User(username, password);
        JsonObject p = u.profile;
        String id = String.valueOf(100000 + users.size());
        p.addProperty("firstName", firstName);
        p.addProperty("lastName", lastName);
        p.addProperty("accountId", id);
        p.addProperty("accountNumber", "4000" + id);
        p.addProperty("routingNumber", "073972181");
        p.addProperty("username", username);
        p.addProperty("accountType", "main");
        p.addProperty("familyAccount", false);
        p.addProperty("accountLocked", false);
        p.addProperty("accountClosed", false);
        p.addProperty("bankAddress", "5501 S Broadband Ln, Sioux Falls, SD 57108");
        p.addProperty("cardType", "ServePayGo");
        p.addProperty("cardBrand", "Serve");
        p.addProperty("cardNetwork", "AMEX");
        p.addProperty("email", username + "@example.com");
        JsonArray emails = new JsonArray();
        JsonObject email = new JsonObject();
        email.addProperty("id", "e1");
        email.addProperty("value", username + "@example.com");
        email.addProperty("isPrimary", true);
        email.addProperty("isVerified", true);
        emails.add(email);
        p.add("emails", emails);
        p.addProperty("phoneNumber", "5555550100");
        p.addProperty("isMobile", true);
        p.addProperty("dateOfBirth", "1990-04-12");
        p.addProperty("onboardingComplete", true);
        p.addProperty("emailConfirmed", true);
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", "12 Main St");
        address.addProperty("city", "Austin");
        address.addProperty("state", "TX");
        address.addProperty("zipCode", "78701");
        p.add("address", address);
        JsonObject features = new JsonObject();
        for (String f : FEATURES) features.addProperty(f, true);
        p.add("features", features);
        p.addProperty("ssnLastFour", "6789");
        p.addProperty("isGrandfatheredAccount", false);
        p.addProperty("isVirtualCard", false);
        p.addProperty("isStarterCard", false);
        p.addProperty("isOptedIn", true);
        p.addProperty("isPhoneVerified", true);
        p.addProperty("isNegotiationEnabled", false);
        p.addProperty("accountCreatedDate", "2020-01-15");
        p.addProperty("odpEnrollmentStatus", "NOT_OPTED_IN");
        JsonArray atms = new JsonArray();
        atms.add("Visa");
        atms.add("MoneyPass");
        p.add("atmFinders", atms);
        JsonObject main = new JsonObject();
        main.addProperty("id", id);
        main.addProperty("name", "Main Account");
        main.addProperty("type", "main");
        main.addProperty("accountNumber", "4000" + id);
        main.addProperty("routingNumber", "073972181");
        main.addProperty("lastFourDigitsOfCardNumber", id.substring(2));
        main.addProperty("cardFrozen", false);
        u.accounts.add(main);
        u.setBalance(new BigDecimal(balance));
        users.put(username, u);
        return u;
    }

    /** A new session token for the user (the login and the one-time-code answers carry it). */
    public String signIn(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public User userByToken(String token) { return tokens.get(token); }
}
