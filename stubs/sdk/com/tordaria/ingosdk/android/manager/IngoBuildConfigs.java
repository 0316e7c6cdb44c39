// Stand-in for the Ingo SDK's configuration. The SDK's host is a setting (system property "ingo.server.url"),
// which the stand-in server sets at its start; no address is fixed here.
package com.tordaria.ingosdk.android.manager;

import android.content.Context;
import com.tordaria.ingosdk.android.R;

public final class IngoBuildConfigs {
    public static final String SERVER_URL_SETTING = "ingo.server.url";
    private final Context context;

    public IngoBuildConfigs(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Base of the SDK's method calls (a request's method name is appended). */
    public String getServerURL() {
        return System.getProperty(SERVER_URL_SETTING);
    }

    /** Base of the SDK's REST calls (for example "Cards/IsCardAllowed" is appended). */
    public String getRestURL() {
        return getServerURL() + "rest/";
    }

    public String getNetworkIssueMessage() {
        return context.getString(R.string.ingo_network_issue_message);
    }

    public String getNetworkDisabledMessage() {
        return context.getString(R.string.ingo_network_disabled_message);
    }

    /** The host app overrides none of the SDK's texts. */
    public String getOverrideString(String key) {
        return null;
    }

    public boolean isCardCrudEnabled() {
        return true;
    }

    public String getPermissionExplanationTitle() {
        return context.getString(R.string.ingo_permission_explanation_title);
    }

    public String getPermissionExplanationCamera() {
        return context.getString(R.string.ingo_permission_explanation_camera);
    }

    public String getPermissionExplanationLocation() {
        return context.getString(R.string.ingo_permission_explanation_location);
    }
}
