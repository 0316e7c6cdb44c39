/*
 * Holds Apptentive credentials read from the current environment and builds the SDK configuration
 * from them. getApptentiveCredentials must run first; until then both values are empty, so
 * addCustomerData does nothing and getApptentiveConfiguration builds from empty strings.
 * engageApptentive does not check credentials.
 */
package com.solbetor.platform.util

import android.content.Context
import com.apptentive.android.sdk.Apptentive
import com.apptentive.android.sdk.ApptentiveConfiguration
import com.apptentive.android.sdk.ApptentiveLog

object AppTentiveUtil {

    private var apptentiveAppKey = ""
    private var apptentiveAppSignature = ""

    fun getApptentiveCredentials(environmentManager: EnvironmentManager) {
        apptentiveAppKey = environmentManager.getCurrentEnvironment().apptentiveKey
        apptentiveAppSignature = environmentManager.getCurrentEnvironment().apptentiveSignature
    }

    fun getApptentiveConfiguration(): ApptentiveConfiguration {
        val config = ApptentiveConfiguration(apptentiveAppKey, apptentiveAppSignature)
        // Every configuration built here has verbose logging.
        config.setLogLevel(ApptentiveLog.Level.VERBOSE)
        return config
    }


    /**
     * Both values must be non-empty; one empty value fails the check.
     */
    fun isKeyAndSignatureValid() =
        apptentiveAppKey.isNotEmpty() && apptentiveAppSignature.isNotEmpty()

    fun addCustomerData(key: String, value: String) {
        if (isKeyAndSignatureValid()) {
            Apptentive.addCustomPersonData(key, value)
        }
    }

    fun engageApptentive(context: Context, eventType: String) {
        Apptentive.engage(context, eventType)
    }

}
