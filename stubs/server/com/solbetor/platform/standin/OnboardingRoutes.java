// Stand-in server routes (see StandInServer): onboarding questions, e-mail verification, help pages and the
// web pages' single sign-on token. Verification e-mails are written to System.out.
package com.solbetor.platform.standin;

import static com.solbetor.platform.standin.StandInServer.error;
import static com.solbetor.platform.standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class OnboardingRoutes {
    /** Answer tables: value -> label. */
    static final Map<String, String> OCCUPATIONS = table(
        "EMPLOYED", "Employed", "SELF_EMPLOYED", "Self-employed", "STUDENT", "Student", "RETIRED", "Retired");
    static final Map<String, String> DEPOSITS = table(
        "UNDER_500", "Less than $500", "500_TO_2000", "$500 to $2,000", "OVER_2000", "More than $2,000");
    /** Help sections per page: title, then its HTML answer. */
    static final Map<String, String[]> HELP = new LinkedHashMap<>();

    static {
        HELP.put("MONEY_IN_MOBILE_CHECK_DEPOSIT", new String[] {
            "Which checks can I deposit?", "<p>Payroll and government checks made out to you.</p>",
            "When is the money available?", "<p>Usually within 10 days of approval.</p>"});
        HELP.put("MONEY_IN_BARCODE_RELOAD", new String[] {
            "How do I add cash with a barcode?", "<p>Show the barcode to the cashier and hand over the cash.</p>"});
        HELP.put("MONEY_IN_ADD_FUNDS_LOCATIONS", new String[] {
            "Where can I add cash?", "<p>At the stores listed near you.</p>"});
        HELP.put("MONEY_OUT_ATM_FINDER", new String[] {
            "Which ATMs are free?", "<p>ATMs in the network charge no fee.</p>"});
        HELP.put("MONEY_OUT_OVERDRAFT_PROTECTION", new String[] {
            "What is overdraft protection?", "<p>It covers purchases up to your limit when your balance is short.</p>"});
    }

    private static Map<String, String> table(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    private static JsonArray options(Map<String, String> table) {
        JsonArray list = new JsonArray();
        table.forEach((value, label) -> {
            JsonObject o = new JsonObject();
            o.addProperty("label", label);
            o.addProperty("value", value);
            list.add(o);
        });
        return list;
    }

    OnboardingRoutes(StandInServer server) {
        server.on("GET", "onboarding/occupations", call -> ok(options(OCCUPATIONS)));
        server.on("GET", "onboarding/depositOptions", call -> ok(options(DEPOSITS)));
        server.on("POST", "onboarding/metabank", call -> {
            JsonObject body = call.json();
            String occupation = body.has("occupation") ? body.get("occupation").getAsString() : "";
            String deposits = body.has("expectedMonthlyDeposits") ? body.get("expectedMonthlyDeposits").getAsString() : "";
            if (!OCCUPATIONS.containsKey(occupation) || !DEPOSITS.containsKey(deposits)) {
                return error(400, "INVALID_ANSWER", "Please choose an answer for each question.");
            }
            call.user.profile.addProperty("occupation", occupation);
            call.user.profile.addProperty("expectedMonthlyDeposits", deposits);
            call.user.profile.addProperty("onboardingComplete", true);
            return ok();
        });
        server.on("POST", "verifyEmail", call -> {
            String email = call.json().has("email") ? call.json().get("email").getAsString() : "";
            if (!email.equalsIgnoreCase(call.user.profile.get("email").getAsString())) {
                return error(400, "EMAIL_UNKNOWN", "That e-mail address is not on your account.");
            }
            System.out.println("[stand-in] verification e-mail for " + call.user.username + " sent to " + email);
            return ok();
        });
        server.on("GET", "help", call -> {
            JsonArray pages = new JsonArray();
            HELP.forEach((pageId, sections) -> {
                JsonArray items = new JsonArray();
                for (int i = 0; i < sections.length; i += 2) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", sections[i]);
                    item.addProperty("contentHtml", sections[i + 1]);
                    items.add(item);
                }
                JsonObject page = new JsonObject();
                page.addProperty("pageId", pageId);
                page.add("sections", items);
                pages.add(page);
            });
            return ok(pages);
        });
        // The single sign-on token the web pages take as ?token=: a new session of the signed-in user.
        server.on("GET", "oat", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("token", server.state.signIn(call.user));
            return ok(r);
        });
    }
}
