// Stand-in for the Ingo SDK's stored settings (kept in the host app's private preferences).
package com.tordaria.ingosdk.android.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import com.tordaria.ingosdk.android.manager.InstanceManager;

public final class AppPrefs {
    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ingo_sdk", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs((Context) InstanceManager.getInstance().retrieveInstance(Context.class));
    }

    public String getScreenTitle(Context context) {
        return prefs(context).getString("screen_title", null);
    }

    public String getIsMitekEnabled(Context context) {
        return prefs(context).getString("mitek_enabled", null);
    }

    public int getFlashSetting() {
        return prefs().getInt("flash_setting", 0);
    }

    public void setFlashSetting(int flashSetting) {
        prefs().edit().putInt("flash_setting", flashSetting).apply();
    }

    public int getAutoCaptureSetting() {
        return prefs().getInt("auto_capture_setting", 0);
    }

    public void setAutoCaptureSetting(int autoCaptureSetting) {
        prefs().edit().putInt("auto_capture_setting", autoCaptureSetting).apply();
    }
}
