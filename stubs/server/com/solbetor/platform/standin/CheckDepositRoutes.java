// Stand-in server routes (see StandInServer): mobile check deposit (the app's texts and Ingo enrolment) and the
// Ingo SDK's own calls, which the SDK posts to "ingo/<method>" with the SSO token of the enrolment as its SessionId.
package com.solbetor.platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class CheckDepositRoutes {
    /** The setting the Ingo SDK stand-in reads as its host (StandInServer.start sets it). */
    static final String INGO_URL_SETTING = "ingo.server.url";

    /** Each enrolled user's Ingo cards, and the SSO tokens handed out at enrolment. */
    private final Map<State.User, JsonArray> cards = new HashMap<>();
    private final Map<String, State.User> ssoTokens = new HashMap<>();

    CheckDepositRoutes(StandInServer server) {
        server.on("GET", "moneyin/checkdeposit", call -> {
            String name = call.user.profile.get("firstName").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("hasDepositedCheck", cards.containsKey(call.user));
            info.addProperty("skipIngoAuthorization", cards.containsKey(call.user));
            info.addProperty("ingoAuthorizationHtml", "<p>" + name + ", mobile check deposit is provided by <b>Ingo Money</b>."
                    + " By authorizing, you let us share your name, address and card details with Ingo Money to deposit your checks.</p>");
            info.addProperty("permissionsHtml", "<p>Ingo Money needs your <b>camera</b> to take pictures of the front and back of"
                    + " your check, and your <b>location</b> when you add a card.</p>");
            return StandInServer.ok(info);
        });
        server.on("POST", "moneyin/checkdeposit/enroll", call -> {
            JsonObject body = call.json();
            if (!body.has("deviceId") || !body.has("platform")) {
                return StandInServer.error(400, "INVALID_REQUEST", "The device id and platform are required.");
            }
            if (call.user.mainAccount().get("cardFrozen").getAsBoolean()) {
                return StandInServer.error(409, "CARD_FROZEN", "Your card is frozen. Unfreeze it to deposit checks.");
            }
            if (!call.user.profile.get("features").getAsJsonObject().get("enableRemoteCheckCapture").getAsBoolean()) {
                return StandInServer.error(403, "NOT_AVAILABLE", "Mobile check deposit is not available for your account.");
            }
            call.user.checkCaptureDevice = body.get("deviceId").getAsString();
            cards.computeIfAbsent(call.user, user -> {
                JsonObject account = user.mainAccount();
                JsonObject card = new JsonObject();
                card.addProperty("cardId", account.get("id").getAsString());
                card.addProperty("cardNickname", account.get("name").getAsString());
                card.addProperty("lastFourOfCard", account.get("lastFourDigitsOfCardNumber").getAsString());
                card.addProperty("expirationMonthYear", "");
                JsonArray list = new JsonArray();
                list.add(card);
                return list;
            });
            String ssoToken = UUID.randomUUID().toString();
            ssoTokens.put(ssoToken, call.user);
            JsonObject answer = new JsonObject();
            answer.addProperty("customerId", "ingo-" + call.user.profile.get("accountId").getAsString());
            answer.addProperty("ssoToken", ssoToken);
            return StandInServer.ok(answer);
        });

        ingo(server, "GetRegisteredCards", (user, body) -> {
            JsonObject answer = status(0, null);
            answer.add("cards", cards.get(user));
            return answer;
        });
        ingo(server, "RegisterCard", (user, body) -> {
            String number = text(body, "cardNumber");
            if (!luhn(number)) return status(10, "Check the card number.");
            if (!text(body, "expirationMonthYear").matches("(0[1-9]|1[0-2])\\d\\d")) return status(11, "Check the expiration date.");
            if (text(body, "nameOnCard").isEmpty()) return status(12, "Enter the name on the card.");
            JsonObject card = new JsonObject();
            card.addProperty("cardId", UUID.randomUUID().toString());
            card.addProperty("cardNickname", text(body, "cardNickname").isEmpty() ? "Card" : text(body, "cardNickname"));
            card.addProperty("lastFourOfCard", number.substring(number.length() - 4));
            card.addProperty("expirationMonthYear", text(body, "expirationMonthYear"));
            cards.get(user).add(card);
            return status(0, null);
        });
        ingo(server, "UpdateCardNickname", (user, body) -> update(user, body, "cardNickname"));
        ingo(server, "UpdateCardExpiration", (user, body) -> update(user, body, "expirationMonthYear"));
        ingo(server, "DeleteCard", (user, body) -> {
            JsonObject card = card(user, text(body, "cardId"));
            if (card == null) return status(20, "This card is no longer registered.");
            cards.get(user).remove(card);
            return status(0, null);
        });
        ingo(server, "IsBinAllowed", (user, body) -> allowed(text(body, "binNumber").matches("[3-6]\\d{5}"),
                "Cards from this bank can't receive check deposits."));
        ingo(server, "rest/Cards/IsCardAllowed", (user, body) -> allowed(luhn(text(body, "cardNumber")),
                "This card can't receive check deposits."));
    }

    private interface IngoHandler { JsonObject handle(State.User user, JsonObject body); }

    /** An Ingo SDK call: answered with HTTP 200 and the SDK's own errorCode (0 is success). */
    private void ingo(StandInServer server, String method, IngoHandler handler) {
        server.open("POST", "ingo/" + method, call -> {
            State.User user = ssoTokens.get(call.request.getHeader("SessionId"));
            JsonObject answer = user == null ? status(401, "Your check deposit session has ended. Please start again.")
                    : handler.handle(user, call.json());
            return StandInServer.ok(answer);
        });
    }

    private JsonObject update(State.User user, JsonObject body, String field) {
        JsonObject card = card(user, text(body, "cardId"));
        if (card == null) return status(20, "This card is no longer registered.");
        card.addProperty(field, text(body, field));
        return status(0, null);
    }

    private JsonObject card(State.User user, String cardId) {
        for (JsonElement card : cards.get(user)) {
            if (card.getAsJsonObject().get("cardId").getAsString().equals(cardId)) return card.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject allowed(boolean allowed, String refusal) {
        JsonObject answer = status(0, allowed ? null : refusal);
        answer.addProperty("value", allowed);
        return answer;
    }

    private static JsonObject status(int errorCode, String errorMessage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", errorCode);
        if (errorMessage != null) answer.addProperty("errorMessage", errorMessage);
        return answer;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString().trim() : "";
    }

    /** Whether the digits form a card number (13 to 19 digits passing the Luhn check). */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
