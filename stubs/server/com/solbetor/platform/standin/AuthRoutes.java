// Stand-in server routes (see StandInServer): sign-in, one-time codes, fingerprint and quick-balance tokens,
// forgotten credentials. One-time codes and reset links are written to System.out, as a sign-in stand-in does.
package com.solbetor.platform.standin;

import static com.solbetor.platform.standin.StandInServer.error;
import static com.solbetor.platform.standin.StandInServer.ok;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class AuthRoutes {
    static final int MAX_ATTEMPTS = 3;
    static final String SUPPORT_PHONE = "1-800-555-0100";

    private final State state;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, State.User> deviceTokens = new HashMap<>();
    private final Map<String, State.User> fingerprintTokens = new HashMap<>();
    private final Map<String, State.User> quickBalanceTokens = new HashMap<>();
    /** Pending second-factor sessions: token -> user, and the code last sent to each. */
    private final Map<String, State.User> pending = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Anti-forgery token (XSRF-TOKEN cookie) of each session a one-time code opened; its requests echo it. */
    private final Map<String, String> xsrfTokens = new HashMap<>();

    AuthRoutes(StandInServer server) {
        state = server.state;
        server.open("POST", "login", call -> login(call.json()));
        server.on("GET", "me", call -> xsrfKept(call) ? ok(call.user.profile)
            : error(403, "XSRF_MISMATCH", "The request could not be verified. Please sign in again."));
        server.open("POST", "requestOtp", call -> requestOtp(pendingUser(call), call.json()));
        server.open("POST", "validateOtp", call -> validateOtp(pendingUser(call), call.json()));
        server.open("POST", "validatefingerprint", call -> validateFingerprint(call.json()));
        server.on("POST", "enrollfingerprint", call -> enrollFingerprint(call.user, call.json()));
        server.open("GET", "quickBalance", call -> quickBalance(call.request.getHeader("Quick-Balance-Token")));
        server.on("POST", "quickBalance/enroll", call -> enrollQuickBalance(call.user));
        server.on("POST", "logout", call -> ok());
        server.open("POST", "requestUsername", call -> forgot(call.json(), true));
        server.open("POST", "requestResetPassword", call -> forgot(call.json(), false));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(State.User u, String key) {
        return u.profile.has(key) && u.profile.get(key).getAsBoolean();
    }

    private String token() { return UUID.randomUUID().toString(); }

    private static JsonObject session(String accessToken) {
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", accessToken);
        r.addProperty("expiresAt", Instant.now().plusSeconds(900).toString());
        return r;
    }

    private MockResponse login(JsonObject body) {
        State.User u = state.users.get(str(body, "username").toLowerCase());
        if (u == null) return error(401, "INVALID_CREDENTIALS", "The username or password is incorrect.");
        if (!u.password.equals(str(body, "password"))) {
            int n = failures.merge(u.username, 1, Integer::sum);
            if (n < MAX_ATTEMPTS) return error(401, "INVALID_CREDENTIALS", "The username or password is incorrect.");
            u.profile.addProperty("accountLocked", true);
            return locked(401, "Too many attempts: your account is locked. Call " + SUPPORT_PHONE + ".");
        }
        failures.remove(u.username);
        if (state.secondFactor.contains(u.username)) {
            String pendingToken = token();
            pending.put(pendingToken, u);
            JsonObject channel = new JsonObject();
            channel.addProperty("emailAddress", str(u.profile, "email"));
            channel.addProperty("phoneNumber", str(u.profile, "phoneNumber"));
            JsonObject auth = new JsonObject();
            auth.add("channel", channel);
            auth.addProperty("type", "OTP");
            auth.addProperty("cardType", str(u.profile, "cardType"));
            JsonObject r = session(pendingToken);
            r.add("authentication", auth);
            return ok(r).setResponseCode(401);
        }
        return signedIn(u, state.signIn(u));
    }

    private boolean xsrfKept(StandInServer.Call call) {
        String expected = xsrfTokens.get(call.request.getHeader("Authorization").substring(7));
        return expected == null || expected.equals(call.request.getHeader("X-XSRF-TOKEN"));
    }

    private MockResponse signedIn(State.User u, String session) {
        String device = token();
        deviceTokens.put(device, u);
        JsonObject r = session(session);
        r.addProperty("deviceToken", device);
        return ok(r);
    }

    private static MockResponse locked(int status, String message) {
        MockResponse r = error(status, "ACCOUNT_LOCKED", message);
        JsonObject body = StandInServer.GSON.fromJson(r.getBody().readUtf8(), JsonObject.class);
        body.addProperty("accountLocked", true);
        return ok(body).setResponseCode(status);
    }

    private State.User pendingUser(StandInServer.Call call) {
        String auth = call.request.getHeader("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? pending.get(auth.substring(7)) : null;
    }

    private MockResponse requestOtp(State.User u, JsonObject body) {
        if (u == null) return error(401, "UNAUTHORIZED", "Please sign in again.");
        if (flag(u, "accountLocked")) return error(403, "ACCOUNT_LOCKED", "Your account is locked. Call " + SUPPORT_PHONE + ".");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(u.username, code);
        boolean sms = "sms".equalsIgnoreCase(str(body, "channel"));
        String to = sms ? str(body, "phoneNumber") : str(body, "emailAddress");
        if (to.isEmpty()) return error(400, "CHANNEL_REQUIRED", "Choose where to send the code.");
        System.out.println("[stand-in] one-time code for " + u.username + " sent by " + (sms ? "sms" : "email") + " to " + to + ": " + code);
        return ok();
    }

    private MockResponse validateOtp(State.User u, JsonObject body) {
        if (u == null) return error(401, "UNAUTHORIZED", "Please sign in again.");
        if (flag(u, "accountLocked")) return error(403, "ACCOUNT_LOCKED", "Your account is locked. Call " + SUPPORT_PHONE + ".");
        String code = codes.get(u.username);
        if (code == null || !code.equals(str(body, "verificationCode"))) {
            int n = failures.merge(u.username, 1, Integer::sum);
            if (n < MAX_ATTEMPTS) return error(400, "INVALID_CODE", "That code is not correct. Please try again.");
            u.profile.addProperty("accountLocked", true);
            return error(403, "ACCOUNT_LOCKED", "Too many attempts: your account is locked. Call " + SUPPORT_PHONE + ".");
        }
        failures.remove(u.username);
        codes.remove(u.username);
        pending.values().removeIf(p -> p == u);
        state.secondFactor.remove(u.username);
        String xsrf = token();
        String session = state.signIn(u);
        xsrfTokens.put(session, xsrf);
        return signedIn(u, session)
            .addHeader("Set-Cookie", "XSRF-TOKEN=" + xsrf + "; Path=/")
            .addHeader("Set-Cookie", "X-CSRF-TOKEN-COOKIE=" + token() + "; Path=/; HttpOnly");
    }

    private MockResponse validateFingerprint(JsonObject body) {
        State.User u = fingerprintTokens.get(str(body, "fingerprintToken"));
        if (u == null || deviceTokens.get(str(body, "deviceToken")) != u) {
            return error(401, "FINGERPRINT_INVALID", "Fingerprint sign-in is no longer set up. Please log in with your password.");
        }
        if (flag(u, "accountLocked")) return locked(401, "Your account is locked. Call " + SUPPORT_PHONE + ".");
        JsonObject r = session(state.signIn(u));
        r.addProperty("deviceToken", str(body, "deviceToken"));
        return ok(r);
    }

    private MockResponse enrollFingerprint(State.User u, JsonObject body) {
        if (deviceTokens.get(str(body, "deviceToken")) != u) return error(400, "DEVICE_UNKNOWN", "This device is not recognised.");
        String fingerprint = token();
        fingerprintTokens.put(fingerprint, u);
        JsonObject r = new JsonObject();
        r.addProperty("fingerprintToken", fingerprint);
        return ok(r);
    }

    private MockResponse quickBalance(String quickBalanceToken) {
        State.User u = quickBalanceToken == null ? null : quickBalanceTokens.get(quickBalanceToken);
        if (u == null) return error(403, "QUICK_BALANCE_DISABLED", "Quick Balance is not turned on for this device.");
        JsonObject r = new JsonObject();
        r.addProperty("availableBalance", u.balance().toPlainString());
        r.addProperty("currentDate", LocalDate.now() + "T00:00:00");
        return ok(r);
    }

    private MockResponse enrollQuickBalance(State.User u) {
        String t = token();
        quickBalanceTokens.put(t, u);
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", t);
        return ok(r);
    }

    /** The card of a user: 16 digits ending in the main account's last four, and its security code. */
    static String cardNumber(State.User u) {
        String id = u.profile.get("accountId").getAsString();
        return "411111" + id + u.mainAccount().get("lastFourDigitsOfCardNumber").getAsString();
    }

    static String securityCode(State.User u) {
        return u.profile.get("accountId").getAsString().substring(3);
    }

    private MockResponse forgot(JsonObject body, boolean username) {
        for (State.User u : state.users.values()) {
            if (!cardNumber(u).equals(str(body, "cardNumber"))) continue;
            if (!securityCode(u).equals(str(body, "securityCode"))) break;
            JsonObject r = new JsonObject();
            if (username) {
                r.addProperty("userName", u.username);
            } else {
                System.out.println("[stand-in] password reset link for " + u.username + " sent to " + str(u.profile, "email")
                    + ": reset/" + token());
            }
            return ok(r);
        }
        return error(400, "CARD_NOT_FOUND", "We couldn't find an account with that card number and security code.");
    }
}
