// Stand-in server routes (see StandInServer): the profile screens' address, password, e-mails, phone,
// notification preferences and privacy settings, all read from and written to the user's State.
package com.solbetor.platform.standin;

import static com.solbetor.platform.standin.StandInServer.error;
import static com.solbetor.platform.standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class ProfileRoutes {
    static final String OPT_IN_NOT_ENABLED = "Serve.UIAPI.User.PUT.InvalidParameter.AccountPreferences.OptInNotEnabled";
    static final String PHONE_NOT_VERIFIED = "Serve.UIAPI.User.PUT.InvalidParameter.AccountPreferences.PhoneNotVerified";
    private static final Set<String> FREQUENCIES = Set.of("daily", "weekly", "biweekly", "monthly");
    /** Deliverable addresses the suggestion search looks in (the address-verification service's part). */
    private static final String[][] DIRECTORY = {
        {"100 Congress Ave", "Austin", "TX", "78701"}, {"1100 Congress Ave", "Austin", "TX", "78701"},
        {"201 Colorado St", "Austin", "TX", "78701"}, {"500 E 5th St", "Austin", "TX", "78701"},
        {"350 Fifth Ave", "New York", "NY", "10118"}, {"20 W 34th St", "New York", "NY", "10118"},
        {"1 Market St", "San Francisco", "CA", "94105"}, {"101 Spear St", "San Francisco", "CA", "94105"}};

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** Mobile numbers waiting for their texted code, and the e-mails waiting for their link to be opened. */
    private final Map<State.User, String[]> pendingPhones = new HashMap<>();
    private final Map<String, Object[]> emailLinks = new HashMap<>();

    ProfileRoutes(StandInServer server) {
        this.server = server;
        server.on("GET", "address/suggestions", call -> suggestions(call.param("query"), call.param("zipCode")));
        server.on("PUT", "me/address", call -> updateAddress(call.user, call.json().getAsJsonObject("address")));
        server.on("PUT", "me/password", call -> changePassword(call.user, call.json()));
        server.on("POST", "me/emails", call -> addEmail(call.user, str(call.json(), "email")));
        server.on("POST", "me/emails/resend", call -> resendEmail(call.user, str(call.json(), "email")));
        server.on("PUT", "me/emails", call -> editEmail(call.user, str(call.json(), "oldEmail"), str(call.json(), "email")));
        server.on("PUT", "me/emails/primary", call -> makePrimary(call.user, str(call.json(), "email")));
        server.on("DELETE", "me/emails", call -> deleteEmail(call.user, str(call.json(), "email")));
        server.open("GET", "web/emails/verify", call -> openEmailLink(call.param("token")));
        server.on("POST", "me/phone", call -> updatePhone(call.user, call.json()));
        server.on("POST", "me/phone/verify", call -> verifyPhone(call.user, call.json()));
        server.on("GET", "me/notificationPreferences", call -> ok(notificationPreferences(call.user)));
        server.on("PUT", "me/notificationPreferences", call -> updateNotificationPreferences(call.user, call.json()));
        server.on("GET", "me/privacy", call -> privacy(call.user));
        server.on("PUT", "me/privacy", call -> {
            call.user.preferences.addProperty("privacyOptIn", call.json().get("optIn").getAsBoolean());
            return ok();
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private MockResponse suggestions(String query, String zipCode) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.US);
        JsonArray found = new JsonArray();
        for (String[] a : DIRECTORY) {
            if (!a[3].equals(zipCode) || q.isEmpty() || !a[0].toLowerCase(Locale.US).contains(q)) continue;
            JsonObject address = new JsonObject();
            address.addProperty("addressLine1", a[0]);
            address.addProperty("addressLine2", "");
            address.addProperty("city", a[1]);
            address.addProperty("state", a[2]);
            address.addProperty("zipCode", a[3]);
            found.add(address);
        }
        return ok(found);
    }

    private MockResponse updateAddress(State.User u, JsonObject address) {
        if (address == null || str(address, "addressLine1").isEmpty() || str(address, "city").isEmpty()
                || !str(address, "state").matches("[A-Z]{2}") || !str(address, "zipCode").matches("\\d{5}")) {
            return error(400, "INVALID_ADDRESS", "Enter a street, city, state and 5-digit zip code.");
        }
        JsonObject saved = new JsonObject();
        for (String key : new String[] {"addressLine1", "addressLine2", "city", "state", "zipCode"}) saved.addProperty(key, str(address, key));
        u.profile.add("address", saved);
        return ok();
    }

    private MockResponse changePassword(State.User u, JsonObject body) {
        String current = str(body, "currentPassword");
        String next = str(body, "password");
        if (!current.equals(u.password)) return error(400, "INVALID_CURRENT_PASSWORD", "The current password is not correct.");
        if (next.length() < 8 || next.equals(current)) {
            return error(400, "INVALID_PASSWORD", "Choose a new password of at least 8 characters that differs from the current one.");
        }
        u.password = next;
        return ok();
    }

    private JsonObject email(State.User u, String value) {
        for (JsonElement e : u.profile.getAsJsonArray("emails")) {
            if (e.getAsJsonObject().get("value").getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** "Sends" the verification e-mail: the link that marks the address verified goes to the log. */
    private void sendVerification(State.User u, String address) {
        String token = UUID.randomUUID().toString();
        emailLinks.put(token, new Object[] {u, address});
        System.out.println("[stand-in mail] to " + address + ": verify your email at " + server.webUrl() + "emails/verify?token=" + token);
    }

    private MockResponse addEmail(State.User u, String address) {
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "INVALID_EMAIL", "Enter a valid email address.");
        if (email(u, address) != null) return error(409, "EMAIL_EXISTS", "That email address is already on your profile.");
        JsonObject e = new JsonObject();
        e.addProperty("id", "e" + (u.profile.getAsJsonArray("emails").size() + 1) + "-" + random.nextInt(1000));
        e.addProperty("value", address);
        e.addProperty("isPrimary", false);
        e.addProperty("isVerified", false);
        u.profile.getAsJsonArray("emails").add(e);
        sendVerification(u, address);
        return ok();
    }

    private MockResponse resendEmail(State.User u, String address) {
        JsonObject e = email(u, address);
        if (e == null) return error(404, "EMAIL_NOT_FOUND", "That email address is not on your profile.");
        if (e.get("isVerified").getAsBoolean()) return error(400, "EMAIL_VERIFIED", "That email address is already verified.");
        sendVerification(u, address);
        return ok();
    }

    private MockResponse openEmailLink(String token) {
        Object[] link = token == null ? null : emailLinks.remove(token);
        JsonObject e = link == null ? null : email((State.User) link[0], (String) link[1]);
        if (e == null) return error(404, "LINK_EXPIRED", "This verification link has expired.");
        e.addProperty("isVerified", true);
        return ok();
    }

    private MockResponse editEmail(State.User u, String oldAddress, String address) {
        JsonObject e = email(u, oldAddress);
        if (e == null || e.get("isPrimary").getAsBoolean()) return error(404, "EMAIL_NOT_FOUND", "That email address is not on your profile.");
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "INVALID_EMAIL", "Enter a valid email address.");
        if (email(u, address) != null) return error(409, "EMAIL_EXISTS", "That email address is already on your profile.");
        e.addProperty("value", address);
        e.addProperty("isVerified", false);
        sendVerification(u, address);
        return ok();
    }

    private MockResponse makePrimary(State.User u, String address) {
        JsonObject e = email(u, address);
        if (e == null) return error(404, "EMAIL_NOT_FOUND", "That email address is not on your profile.");
        if (!e.get("isVerified").getAsBoolean()) return error(400, "EMAIL_NOT_VERIFIED", "Verify this email address before making it primary.");
        for (JsonElement other : u.profile.getAsJsonArray("emails")) other.getAsJsonObject().addProperty("isPrimary", other == e);
        u.profile.addProperty("email", e.get("value").getAsString());
        return ok();
    }

    private MockResponse deleteEmail(State.User u, String address) {
        JsonObject e = email(u, address);
        if (e == null) return error(404, "EMAIL_NOT_FOUND", "That email address is not on your profile.");
        if (e.get("isPrimary").getAsBoolean()) return error(400, "EMAIL_PRIMARY", "The primary email address can't be deleted.");
        u.profile.getAsJsonArray("emails").remove(e);
        return ok();
    }

    private MockResponse updatePhone(State.User u, JsonObject body) {
        String phone = str(body, "phone").replaceAll("\\D", "");
        if (phone.length() != 10) return error(400, "INVALID_PHONE", "Enter a valid 10-digit phone number.");
        boolean mobile = "mobile".equals(str(body, "phoneType"));
        if (mobile && body.get("isOptedIn").getAsBoolean()) {
            // A mobile number that takes texts is only saved once the code texted to it comes back.
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingPhones.put(u, new String[] {phone, code});
            System.out.println("[stand-in sms] to " + phone + ": your verification code is " + code);
            return ok();
        }
        u.profile.addProperty("phoneNumber", phone);
        u.profile.addProperty("isMobile", mobile);
        u.profile.addProperty("isOptedIn", false);
        u.profile.addProperty("isPhoneVerified", false);
        return ok();
    }

    private MockResponse verifyPhone(State.User u, JsonObject body) {
        String[] pending = pendingPhones.get(u);
        String phone = str(body, "newPhone").replaceAll("\\D", "");
        if (pending == null || !pending[0].equals(phone) || !pending[1].equals(str(body, "verificationCode"))) {
            return error(400, "INVALID_VERIFICATION_CODE", "The verification code is not correct.");
        }
        pendingPhones.remove(u);
        u.profile.addProperty("phoneNumber", phone);
        u.profile.addProperty("isMobile", true);
        u.profile.addProperty("isOptedIn", true);
        u.profile.addProperty("isPhoneVerified", true);
        return ok();
    }

    /** The stored preferences, with a low-balance alert (email, below $25) for each account not yet set. */
    private JsonObject notificationPreferences(State.User u) {
        JsonObject prefs = u.preferences.getAsJsonObject("notificationPreferences");
        if (prefs == null) {
            prefs = new JsonObject();
            prefs.add("accounts", new JsonArray());
            u.preferences.add("notificationPreferences", prefs);
        }
        JsonArray accounts = prefs.getAsJsonArray("accounts");
        for (JsonElement a : u.accounts) {
            String id = a.getAsJsonObject().get("id").getAsString();
            if (accountPreference(accounts, id) != null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("accountId", id);
            p.addProperty("id", "alert-" + id);
            p.addProperty("minBalanceThreshold", 25.0);
            p.addProperty("sms", false);
            p.addProperty("email", true);
            accounts.add(p);
        }
        return prefs;
    }

    private static JsonObject accountPreference(JsonArray accounts, String accountId) {
        for (JsonElement p : accounts) if (str(p.getAsJsonObject(), "accountId").equals(accountId)) return p.getAsJsonObject();
        return null;
    }

    private static boolean on(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private MockResponse updateNotificationPreferences(State.User u, JsonObject body) {
        JsonObject prefs = notificationPreferences(u);
        JsonArray accounts = body.getAsJsonArray("accounts");
        boolean texts = false;
        for (JsonElement e : accounts) {
            JsonObject p = e.getAsJsonObject();
            if (accountPreference(prefs.getAsJsonArray("accounts"), str(p, "accountId")) == null) {
                return error(404, "ACCOUNT_NOT_FOUND", "One of these accounts is not yours.");
            }
            texts |= on(p, "sms");
        }
        JsonObject balance = body.has("availableBalance") && body.get("availableBalance").isJsonObject() ? body.getAsJsonObject("availableBalance") : null;
        JsonObject funds = body.has("fundsAdded") && body.get("fundsAdded").isJsonObject() ? body.getAsJsonObject("fundsAdded") : null;
        JsonObject odp = body.has("overdraftProtection") && body.get("overdraftProtection").isJsonObject() ? body.getAsJsonObject("overdraftProtection") : null;
        texts |= on(balance, "sms") || on(funds, "sms") || on(odp, "sms");
        if (texts && !(on(u.profile, "isMobile") && on(u.profile, "isOptedIn"))) {
            return error(400, OPT_IN_NOT_ENABLED, "Text alerts need a mobile number that accepts texts.");
        }
        if (texts && !on(u.profile, "isPhoneVerified")) return error(400, PHONE_NOT_VERIFIED, "Verify your mobile number to get text alerts.");
        if ((on(balance, "sms") || on(balance, "email")) && !FREQUENCIES.contains(str(balance, "frequency"))) {
            return error(400, "INVALID_FREQUENCY", "Choose how often to get your available balance.");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement e : accounts) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (str(p, "id").isEmpty()) p.addProperty("id", "alert-" + str(p, "accountId"));
            saved.add(p);
        }
        prefs.add("accounts", saved);
        if (balance != null) prefs.add("availableBalance", balance);
        if (funds != null) prefs.add("fundsAdded", funds);
        if (odp != null) prefs.add("overdraftProtection", odp);
        return ok();
    }

    private MockResponse privacy(State.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("optIn", !u.preferences.has("privacyOptIn") || u.preferences.get("privacyOptIn").getAsBoolean());
        return ok(r);
    }
}
