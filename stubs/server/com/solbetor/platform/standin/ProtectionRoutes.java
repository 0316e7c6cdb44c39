// Stand-in server routes (see StandInServer): the protection challenge that hands the splash its token.
package com.solbetor.platform.standin;

import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

final class ProtectionRoutes {
    ProtectionRoutes(StandInServer server) {
        State state = server.state;
        // Under the web URL: each challenge issues a new token, which later requests carry as X-D-Token.
        server.open("GET", "web/rSa9Vzy3KajA9f9m/v1/challenge", call -> {
            if (state.protectionDown) return StandInServer.error(503, "UNAVAILABLE", "The challenge service is down.");
            String token = UUID.randomUUID().toString().replace("-", "");
            state.protectionTokens.add(token);
            return new MockResponse().setBody(token);
        });
    }
}
