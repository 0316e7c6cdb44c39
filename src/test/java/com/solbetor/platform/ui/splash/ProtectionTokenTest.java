package com.solbetor.platform.ui.splash;

import static org.junit.Assert.assertEquals;

import com.solbetor.platform.ui.AuthTestBase;
import org.junit.Test;

/** The splash's protection token: asked from the challenge URL and sent as X-D-Token on the features request; a failure sends it empty and goes on. */
public class ProtectionTokenTest extends AuthTestBase {

    @Test
    public void splashSendsTheChallengeTokenOnTheFeaturesRequest() {
        openLogin();
        assertEquals(1, server.state.protectionTokens.size());
        assertEquals(server.state.protectionTokens.get(0), server.state.featuresDeviceToken);
    }

    @Test
    public void challengeFailureSendsAnEmptyTokenAndGoesOn() {
        server.state.challengeOffline = true;
        openLogin();
        assertEquals("", server.state.featuresDeviceToken);
    }
}
