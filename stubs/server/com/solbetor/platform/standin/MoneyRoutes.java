// Stand-in server routes for Money In / Money Out: contacts, money requests and payments, barcode cash reload,
// cash reload locations and overdraft protection, all computed from State.
package com.solbetor.platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;

final class MoneyRoutes {
    /** Largest amount one money request may ask for. */
    static final BigDecimal REQUEST_LIMIT = new BigDecimal("1000.00");

    private final StandInServer server;

    MoneyRoutes(StandInServer server) {
        this.server = server;
        seed(server.state);
        server.on("POST", "contacts/search", call -> StandInServer.ok(search(call.user, call.json().get("query").getAsString())));
        server.on("GET", "contacts/recent", call -> StandInServer.ok(recent(call.user)));
        server.on("POST", "contacts", call -> saveContact(call.user, null, call.json()));
        server.on("PUT", "contacts/([^/]+)", call -> saveContact(call.user, call.path.group(1), call.json()));
        server.on("DELETE", "contacts/([^/]+)", call -> {
            JsonObject c = contact(call.user, call.path.group(1));
            if (c == null) return StandInServer.error(404, "CONTACT_NOT_FOUND", "This contact no longer exists.");
            call.user.contacts.remove(c);
            return StandInServer.ok();
        });
        server.on("POST", "moneyin/request", call -> move(call.user, call.json(), false));
        server.on("POST", "moneyout/send", call -> move(call.user, call.json(), true));
        server.on("GET", "moneyin/barcode/merchants", call -> {
            JsonObject out = new JsonObject();
            out.add("merchantList", server.state.barcodeMerchants);
            return StandInServer.ok(out);
        });
        server.on("POST", "moneyin/barcode", call -> barcode(call.user, call.json()));
        server.on("GET", "moneyin/cashlocations", call -> {
            JsonObject out = server.state.cashLocations.deepCopy();
            for (JsonElement e : out.getAsJsonArray("sections")) {
                for (String field : new String[] {"iconUrl", "url"}) e.getAsJsonObject().addProperty(field, server.webUrl() + text(e.getAsJsonObject(), field));
            }
            return StandInServer.ok(out);
        });
        server.on("POST", "odp/enroll", call -> enrollOdp(call.user));
        server.on("POST", "odp/optout", call -> {
            String status = call.user.profile.get("odpEnrollmentStatus").getAsString();
            String next = status.equals("ENROLLED") ? "OPT_OUT"
                : status.equals("SUSPENDED") || status.equals("DEACTIVATED") ? status + "_OPTED_OUT" : null;
            if (next == null) return StandInServer.error(409, "ODP_NOT_ENROLLED", "You are not enrolled in overdraft protection.");
            call.user.profile.addProperty("odpEnrollmentStatus", next);
            return StandInServer.ok();
        });
    }

    /** The barcode merchants, the cash reload stores (their pages live under the web URL) and two contacts each. */
    private static void seed(State state) {
        state.barcodeMerchants.add(merchant("m-100", "Walgreens", 3.95, null));
        state.barcodeMerchants.add(merchant("m-200", "CVS Pharmacy", 3.95, null));
        state.barcodeMerchants.add(merchant("m-300", "Target", 0.0, new int[] {20, 50, 100, 200}));
        state.cashLocations.addProperty("maxAddAmount", 500);
        state.cashLocations.addProperty("maxFee", 3.95);
        state.cashLocations.addProperty("minAddAmount", 20);
        JsonArray sections = new JsonArray();
        for (String title : new String[] {"Walmart", "Walgreens", "CVS Pharmacy", "7 Eleven", "Dollar General"}) {
            JsonObject s = new JsonObject();
            String slug = title.toLowerCase(Locale.ROOT).replace(' ', '-');
            s.addProperty("title", title);
            s.addProperty("iconUrl", "img/" + slug + ".png");
            s.addProperty("url", "locations/" + slug);
            sections.add(s);
        }
        state.cashLocations.add("sections", sections);
        for (State.User user : state.users.values()) {
            user.contacts.add(savedContact("c" + (++state.sequence), "Avery Brooks", "avery.brooks@example.com", null));
            user.contacts.add(savedContact("c" + (++state.sequence), "Sam Lee", null, "5125550123"));
        }
    }

    private static JsonObject savedContact(String id, String name, String email, String phone) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        if (email != null) c.addProperty("email", email);
        if (phone != null) c.addProperty("phone", phone);
        c.addProperty("contactMethod", email != null ? "EMAIL" : "PHONE");
        return c;
    }

    private static JsonObject merchant(String id, String name, double fee, int[] denominations) {
        JsonObject m = new JsonObject();
        m.addProperty("merchantid", id);
        m.addProperty("merchantName", name);
        m.addProperty("feeAmount", fee);
        m.addProperty("upcSelector", "FEE");
        if (denominations != null) {
            JsonArray d = new JsonArray();
            for (int v : denominations) d.add(v);
            m.add("denominations", d);
        }
        return m;
    }

    private static JsonArray search(State.User user, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : user.contacts) {
            JsonObject c = e.getAsJsonObject();
            for (String field : new String[] {"name", "email", "phone"}) {
                if (c.has(field) && c.get(field).getAsString().toLowerCase(Locale.ROOT).contains(q)) { out.add(c); break; }
            }
        }
        return out;
    }

    /** Saved contacts that took part in a request or payment, latest first. */
    private static JsonArray recent(State.User user) {
        JsonArray out = new JsonArray();
        for (int i = user.moneyMoves.size() - 1; i >= 0; i--) {
            JsonObject c = contact(user, user.moneyMoves.get(i).getAsJsonObject().get("contactId").getAsString());
            if (c != null && !out.contains(c)) out.add(c);
        }
        return out;
    }

    private static JsonObject contact(State.User user, String id) {
        for (JsonElement e : user.contacts) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private MockResponse saveContact(State.User user, String id, JsonObject body) {
        String name = text(body, "name"), email = text(body, "email"), phone = text(body, "phoneNumber");
        if (name.isEmpty()) return StandInServer.error(400, "NAME_REQUIRED", "Enter the contact's name.");
        if (email.isEmpty() && phone.isEmpty()) return StandInServer.error(400, "CONTACT_METHOD_REQUIRED", "Enter an e-mail address or a phone number.");
        JsonObject c = id == null ? new JsonObject() : contact(user, id);
        if (c == null) return StandInServer.error(404, "CONTACT_NOT_FOUND", "This contact no longer exists.");
        for (JsonElement e : user.contacts) {
            JsonObject other = e.getAsJsonObject();
            if (other != c && !email.isEmpty() && email.equalsIgnoreCase(text(other, "email"))) {
                return StandInServer.error(400, "CONTACT_EXISTS", "A contact with this e-mail address already exists.");
            }
        }
        if (id == null) {
            c.addProperty("id", "c" + (++server.state.sequence));
            user.contacts.add(c);
        }
        c.addProperty("name", name);
        if (email.isEmpty()) c.remove("email"); else c.addProperty("email", email);
        if (phone.isEmpty()) c.remove("phone"); else c.addProperty("phone", phone);
        c.addProperty("contactMethod", email.isEmpty() ? "PHONE" : "EMAIL");
        return StandInServer.ok();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString().trim() : "";
    }

    /**
     * A money request (send false) or payment (send true) to a saved contact or a typed e-mail address. A payment
     * leaves the sender's available balance and reaches a recipient who banks here; one above the balance is refused.
     */
    private MockResponse move(State.User user, JsonObject body, boolean send) {
        String contactId = text(body, "contactId");
        BigDecimal amount = body.get("amount").getAsBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP);
        JsonObject c = contact(user, contactId);
        String email = c != null ? text(c, "email") : contactId;
        if (c == null && !email.contains("@")) return StandInServer.error(404, "CONTACT_NOT_FOUND", "This contact no longer exists.");
        if (amount.signum() <= 0) return StandInServer.error(400, "INVALID_AMOUNT", "Enter an amount above $0.00.");
        if (email.equalsIgnoreCase(user.profile.get("email").getAsString())) {
            return StandInServer.error(409, "SELF_TRANSFER", send ? "You can't send money to yourself." : "You can't request money from yourself.");
        }
        if (!send && amount.compareTo(REQUEST_LIMIT) > 0) {
            return StandInServer.error(400, "REQUEST_LIMIT", "Requests are limited to $1,000.00 each.");
        }
        if (send) {
            if (amount.compareTo(user.balance()) > 0) {
                return StandInServer.error(400, "INSUFFICIENT_FUNDS", "The amount is more than your available balance.");
            }
            user.setBalance(user.balance().subtract(amount));
            for (State.User other : server.state.users.values()) {
                if (other != user && email.equalsIgnoreCase(other.profile.get("email").getAsString())) other.setBalance(other.balance().add(amount));
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("transactionId", (send ? "P2PS" : "P2PR") + (100000 + ++server.state.sequence));
        m.addProperty("type", send ? "send" : "request");
        m.addProperty("contactId", c != null ? contactId : email);
        m.addProperty("amount", amount);
        if (body.has("note")) m.add("note", body.get("note"));
        user.moneyMoves.add(m);
        JsonObject out = new JsonObject();
        out.add("transactionId", m.get("transactionId"));
        return StandInServer.ok(out);
    }

    /** A one-day barcode for a cash reload at the merchant; the number carries the merchant, account and amount. */
    private MockResponse barcode(State.User user, JsonObject body) throws Exception {
        JsonObject merchant = null;
        for (JsonElement e : server.state.barcodeMerchants) {
            if (e.getAsJsonObject().get("merchantid").getAsString().equals(text(body, "merchantid"))) merchant = e.getAsJsonObject();
        }
        if (merchant == null) return StandInServer.error(404, "MERCHANT_NOT_FOUND", "This store no longer offers barcode reloads.");
        int amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsInt() : 0;
        if (merchant.has("denominations") && !merchant.getAsJsonArray("denominations").contains(body.get("amount"))) {
            return StandInServer.error(400, "INVALID_AMOUNT", "Choose one of the amounts shown.");
        }
        String digits = String.format(Locale.ROOT, "%03d%06d%03d", Integer.parseInt(merchant.get("merchantid").getAsString().substring(2)) % 1000,
            Long.parseLong(user.profile.get("accountId").getAsString()) % 1000000, amount % 1000);
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
        String number = digits + (10 - sum % 10) % 10;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);
        JsonObject out = new JsonObject();
        out.addProperty("data", Base64.getEncoder().encodeToString(barcodePng(number)));
        out.addProperty("barcode", number);
        out.addProperty("mimetype", "image/png");
        out.addProperty("merchantname", merchant.get("merchantName").getAsString());
        out.addProperty("feeAmount", merchant.get("feeAmount").getAsDouble());
        out.addProperty("expirationDateTime", format.format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
        return StandInServer.ok(out);
    }

    /** Draws the number as bars: a guard, then per digit four bits as wide (1) or narrow (0) bars, then a guard. */
    static byte[] barcodePng(String number) throws Exception {
        int unit = 2, x = 10, height = 80;
        BufferedImage image = new BufferedImage(20 + number.length() * 4 * 5 * unit + 8 * unit, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), height);
        g.setColor(Color.BLACK);
        StringBuilder bars = new StringBuilder("101");
        for (char ch : number.toCharArray()) {
            for (int bit = 3; bit >= 0; bit--) bars.append(((ch - '0') >> bit & 1) == 1 ? '2' : '1');
        }
        bars.append("101");
        for (int i = 0; i < bars.length(); i++) {
            int width = (bars.charAt(i) - '0') * unit;
            if (i % 2 == 0 && width > 0) g.fillRect(x, 5, width, height - 10);
            x += Math.max(width, unit) + unit;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Enrolment is granted while the available balance is not negative; the user's status follows the decision. */
    private static MockResponse enrollOdp(State.User user) {
        String status = user.profile.get("odpEnrollmentStatus").getAsString();
        if (!status.equals("NOT_OPTED_IN") && !status.equals("OPT_OUT")) {
            return StandInServer.error(409, "ODP_ALREADY_DECIDED", "Your overdraft protection status is " + status + ".");
        }
        boolean eligible = user.balance().signum() >= 0;
        JsonObject out = new JsonObject();
        out.addProperty("decision", eligible ? "ENROLLED" : "INELIGIBLE");
        if (!eligible) out.addProperty("reasonDescription", "Your available balance is below $0.00.");
        user.profile.addProperty("odpEnrollmentStatus", eligible ? "ENROLLED" : "INELIGIBLE");
        if (!eligible) user.profile.addProperty("odpStatusReason", "Your available balance is below $0.00.");
        return StandInServer.ok(out);
    }
}
