/*
 * Returns the Settings.Secure.ANDROID_ID string, read through the application instance's content
 * resolver so callers need not pass a Context.
 */
package com.solbetor.platform.util

import android.provider.Settings

import com.solbetor.platform.ServePlatformApplication

object SecureId {
    fun getSecureID(): String {
        return Settings.Secure.getString(
            ServePlatformApplication.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
}
