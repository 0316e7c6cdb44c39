// Stand-in server state: the users with their passwords, tokens, profiles and accounts. Route classes read and change it.
package com.solbetor.platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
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
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();

    public State() {
        addUser("jordan", "Secret123!", "Jordan", "Avery", "1250.75");
    }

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
        p.addProperty("odpEnrollmentStatus", "NotEnrolled");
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
