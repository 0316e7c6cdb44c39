/*
 * Sends one of two fixed swipe-tracking actions through ServeTrackingHelper, each under the state
 * "Login:EnterDetails" with a new empty context-data map.
 */
package com.solbetor.platform.util

import java.util.Hashtable

object OmnitureUtils {
    fun intitTrackOnQBSwipeActivated() {
        val contextData = Hashtable<String, Any>()
        ServeTrackingHelper.setRMAction("Swipe>QuickBalance:Activated", "Login:EnterDetails", contextData)
    }

    fun intitTrackOnQBSwipeNotActivated() {
        val contextData = Hashtable<String, Any>()
        ServeTrackingHelper.setRMAction("Swipe>QuickBalance:NotActivated", "Login:EnterDetails", contextData)
    }
}
