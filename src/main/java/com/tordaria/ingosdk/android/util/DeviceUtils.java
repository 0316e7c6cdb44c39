/*
 * Reads device facts: the app's version name, heap and system memory figures, whether the build
 * properties look like an emulator, and the line-one phone number. Every method is static and
 * shares only the class logger. The phone lookup calls isEmulator first and skips the telephony
 * service entirely when it reports an emulator.
 */
package com.tordaria.ingosdk.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class DeviceUtils {

	private static final Logger logger = new Logger(DeviceUtils.class);
	
	private DeviceUtils() {

	}
	
	public static String getAppVersion(Context context) {
		try {
			// Looks up this app's own package with no extra flags; if that lookup throws
			// NameNotFoundException, the error is logged and an empty string is returned instead.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logger.error("Encountered NameNotFoundException while trying to fetch the App Version: " + e.toString(), e);
		}
		return "";
	}
	
    /**
     * totalMemory is the heap currently reserved, maxMemory the ceiling it may grow to, and
     * freeMemory the unused part of totalMemory only; e.g. total 64 MB, max 256 MB, 10 MB free
     * returns 10 MB, not the 202 MB still reachable by growth.
     */
    public static long getFreeHeapMemory() {
        long allocatedRamBytes = Runtime.getRuntime().totalMemory();
        long maxRamBytes = Runtime.getRuntime().maxMemory();
        long freeRamBytes = Runtime.getRuntime().freeMemory();
        logger.debug("Heap: allocated " + allocatedRamBytes + " bytes of " + maxRamBytes + " bytes (" + freeRamBytes + " bytes free)");
        return freeRamBytes;
    }
	
	/**
	 * Returns system-wide available RAM in bytes from ActivityManager.MemoryInfo; lowMemory and
	 * threshold are only logged, and the log string is built only when debug logging is enabled.
	 */
	public static long getFreeMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		if (Logger.isDebugEnabled()) {
			logger.debug("memoryInfo.availMem " + memoryInfo.availMem + ", memoryInfo.lowMemory " + memoryInfo.lowMemory + ", memoryInfo.threshold " + memoryInfo.threshold);
		}
		return memoryInfo.availMem;
	}
	
    @SuppressWarnings("squid:S134")
    public static boolean isEmulator() {

		// each matching build property adds one point; more than four points means an emulator
		int emulatorVeiodScore = 0;

        String str=Build.PRODUCT;
		if (str.contains("sdk") || str.contains("google_sdk")
				|| str.contains("Droid4X") || str.contains("sdk_x86")
				|| str.contains("sdk_google") || str.contains("vbox86p")) emulatorVeiodScore += 1;
		str=Build.MANUFACTURER;
		if (str.equals("unknown") || str.equals("Genymotion")) emulatorVeiodScore++;
		str=Build.BRAND;
		if (str.equals("generic") || str.equals("generic_x86")) emulatorVeiodScore++;
		str=Build.DEVICE;
		if (str.contains("generic") || str.contains("generic_x86")
				|| str.contains("Droid4X") || str.contains("generic_x86_64") || str.contains("vbox86p"))
			emulatorVeiodScore++;
		str=Build.MODEL;
		if (str.equals("sdk") || str.equals("google_sdk")
				|| str.contains("Droid4X") || str.equals("Android SDK built for x86_64") || str.equals("Android SDK built for x86"))
			emulatorVeiodScore++;
		str=Build.HARDWARE;
		if (str.equals("goldfish") || str.equals("vbox86")) emulatorVeiodScore++;
        str=Build.FINGERPRINT;
		if (str.contains("generic/sdk/generic")
				|| str.contains("generic_x86/sdk_x86/generic_x86") || str.contains("generic_x86_64") ||
				str.contains("generic/google_sdk/generic") || str.contains("vbox86p") || str.contains("generic/vbox86p/vbox86p"))
			emulatorVeiodScore++;

        // There are seven property groups, so the score runs from 0 to 7 and at least five must
        // match; e.g. PRODUCT "sdk_x86", BRAND "generic_x86", DEVICE "generic_x86", MODEL "Android
        // SDK built for x86" and HARDWARE "goldfish" give 5, so true.
        if (emulatorVeiodScore > 4) {
        	return true;
		}

		return false;
	}

	// strips a leading "+" and country code "1"; returns null if the rest is not numeric
	public static String lookupPhoneNumber(Context context) {
        // On an emulator a fixed number is returned without asking TelephonyManager.
        if (isEmulator()) {
            return "5555550100";
        }
		TelephonyManager tMgr =(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can return null when the number is unknown; null is returned unchanged.
		String mPhoneNumber = tMgr.getLine1Number();
		if (mPhoneNumber != null) {
			if (mPhoneNumber.startsWith("+")) {
				mPhoneNumber = mPhoneNumber.substring(1, mPhoneNumber.length());
			}
			// A leading "1" is removed whether or not a "+" was there; e.g. "+1234" becomes
			// "1234", then "234".
			if (mPhoneNumber.startsWith("1")) {
				mPhoneNumber = mPhoneNumber.substring(1, mPhoneNumber.length());
			}
			if (!StringUtils.isNumber(mPhoneNumber)) {
				mPhoneNumber = null;
			}
		}
		return mPhoneNumber;
	}

	
	
}
