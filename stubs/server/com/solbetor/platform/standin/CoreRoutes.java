// Stand-in server routes (see StandInServer): the features request that the splash and the login send first.
package com.solbetor.platform.standin;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CoreRoutes {
    CoreRoutes(StandInServer server) {
        State state = server.state;
        // The key is the hex HMAC-SHA256, under the key of keyId, of SessionID + TraceID (header
        // JsonServeTracingData) + timestamp; the answer points the app's web pages at this server.
        server.open("POST", "features/mobile", call -> {
            state.featuresDeviceToken = call.request.getHeader("X-D-Token");
            JsonObject request = call.json();
            String secret = state.featureKeys.get(request.get("keyId").getAsString());
            JsonObject tracing = StandInServer.GSON.fromJson(call.request.getHeader("JsonServeTracingData"), JsonObject.class);
            String message = tracing.get("SessionID").getAsString() + tracing.get("TraceID").getAsString()
                + request.get("timestamp").getAsLong();
            if (secret == null || !hmacHex(secret, message).equals(request.get("key").getAsString())) {
                return StandInServer.error(401, "INVALID_KEY", "The request key is not valid.");
            }
            JsonObject android = new JsonObject();
            android.addProperty("minimumVersion", state.minimumVersion);
            JsonObject app = new JsonObject();
            app.add("android", android);
            JsonObject features = new JsonObject();
            features.addProperty("latestActivityEnabled", true);
            JsonObject answer = new JsonObject();
            answer.add("app", app);
            answer.add("features", features);
            answer.addProperty("maintenanceModeEnable", state.maintenance);
            if (state.maintenance) {
                answer.addProperty("maintenanceModeTitle", state.maintenanceTitle);
                answer.addProperty("maintenanceModeText", state.maintenanceText);
            }
            answer.addProperty("host", server.webUrl());
            return StandInServer.ok(answer);
        });
    }

    private static String hmacHex(String secret, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
