// Stand-in server routes (see StandInServer): the protection challenge the splash asks for a device token.
package com.solbetor.platform.standin;

import java.security.SecureRandom;
import okhttp3.mockwebserver.MockResponse;

final class ProtectionRoutes {
    private final SecureRandom random = new SecureRandom();

    ProtectionRoutes(StandInServer server) {
        State state = server.state;
        // Each answer is a new token, kept as issued; while the challenge is offline it answers 503.
        server.open("GET", "web/rSa9Vzy3KajA9f9m/v1/challenge", call -> {
            if (state.challengeOffline) {
                return StandInServer.error(503, "CHALLENGE_UNAVAILABLE", "The challenge service is unavailable.");
            }
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b));
            state.protectionTokens.add(token.toString());
            return new MockResponse().setHeader("Content-Type", "text/plain").setBody(token.toString());
        });
    }
}
