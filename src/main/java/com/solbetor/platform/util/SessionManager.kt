/*
 * Holds in-memory session values such as tokens, the user and per-session identifiers, and stores
 * a device ID and an install ID in the injected SharedPreferences. The session and trace IDs are
 * random UUIDs created with each instance and replaced by clear.
 */
package com.solbetor.platform.util

import android.content.SharedPreferences
import android.provider.Settings
import com.solbetor.platform.ServePlatformApplication
import com.solbetor.platform.models.AntiForgeryCookies
import com.solbetor.platform.models.Cookie
import com.solbetor.platform.models.User
import java.util.UUID
import javax.inject.Inject

class SessionManager @Inject constructor(private val preferences: SharedPreferences) {
    data class Session(
        var authenticationToken: String? = null,
        var user: User? = null,
        var antiForgeryCookies: AntiForgeryCookies? = null
    )

    /**
     * Reading session or user before either is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: Session
    lateinit var user: User
    var authenticationToken: String? = null
    var antiForgeryCookies: AntiForgeryCookies? = null
    var sessionId: String = UUID.randomUUID().toString()
    var traceId: String = UUID.randomUUID().toString()

    fun getDeviceId(): String {
        var deviceId = preferences.getString("device_id", "")

        // A missing or empty stored value triggers a read of ANDROID_ID, which is saved with
        // commit so it is written synchronously before returning.
        if (deviceId.isNullOrEmpty()) {
            deviceId = Settings.Secure.getString(ServePlatformApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
            preferences.edit().putString("device_id", deviceId).commit()
        }

        return deviceId.toString()
    }

    fun addInstallId(): String {
        var installId = preferences.getString("install_id", "")
        // The ID is generated once per install. apply writes it asynchronously, and getInstallId
        // returns an empty string until this method has run.
        if (installId.isNullOrEmpty()) {
            installId = UUID.randomUUID().toString()
            preferences.edit().putString("install_id", installId).apply()
        }
        return installId.toString()
    }

    fun getInstallId() = preferences.getString("install_id", "")!!

    fun clear() {
        this.sessionId = UUID.randomUUID().toString()
        this.traceId = UUID.randomUUID().toString()
    }

    enum class SessionState {
        AUTHENTICATED,
        UNAUTHENTICATED,
        SESSION_EXPIRED
    }

    var csrfToken: Cookie? = null
    var xsrfToken: Cookie? = null
    var xdToken: String = ""
}
