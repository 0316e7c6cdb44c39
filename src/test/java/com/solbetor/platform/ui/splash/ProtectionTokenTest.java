package com.solbetor.platform.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import com.solbetor.platform.ui.AuthTestBase;
import com.welrorel.protection.android.Protection;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The splash's protection token: asked from the challenge URL, kept by the protection store; a failure goes on without. */
public class ProtectionTokenTest extends AuthTestBase {

    private static SharedPreferences protectionPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Protection.PREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void splashGetsTheChallengeTokenThenShowsLogin() {
        openLogin();
        assertEquals(1, server.state.protectionTokens.size());
        assertEquals(server.state.protectionTokens.get(0), protectionPrefs().getString(Protection.TOKEN_KEY, null));
    }

    @Test
    public void challengeFailureGoesOnWithoutToken() {
        server.state.challengeOffline = true;
        openLogin();
        assertTrue(server.state.protectionTokens.isEmpty());
        assertNull(protectionPrefs().getString(Protection.TOKEN_KEY, null));
    }
}
