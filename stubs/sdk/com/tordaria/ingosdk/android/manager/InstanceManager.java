// Stand-in for the Ingo SDK's registry of the objects the host app hands it at start (the SDK can't be had).
package com.tordaria.ingosdk.android.manager;

import java.util.HashMap;
import java.util.Map;

public final class InstanceManager {
    private static final InstanceManager INSTANCE = new InstanceManager();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static InstanceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void storeInstance(Class<?> type, Object instance) {
        instances.put(type, instance);
    }

    /** Null until the SDK has been started with one. */
    public synchronized Object retrieveInstance(Class<?> type) {
        return instances.get(type);
    }

    public static IngoBuildConfigs getBuildConfigs() {
        return (IngoBuildConfigs) INSTANCE.retrieveInstance(IngoBuildConfigs.class);
    }

    public static UserSession getUserSession() {
        return (UserSession) INSTANCE.retrieveInstance(UserSession.class);
    }

    public static GoogleAnalyticsHelper getGoogleAnalyticsHelper() {
        return (GoogleAnalyticsHelper) INSTANCE.retrieveInstance(GoogleAnalyticsHelper.class);
    }
}
