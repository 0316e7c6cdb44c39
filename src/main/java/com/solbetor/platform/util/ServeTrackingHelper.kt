/*
 * Forwards tracking actions to TrackingHelper.setRMAction, casting the context map to a
 * nullable-valued Hashtable; passing a null map throws NullPointerException.
 */
package com.solbetor.platform.util

import java.util.Hashtable

object ServeTrackingHelper : TrackingHelper() {

    fun setRMAction(rmAction: String?, rmAsset: String, contextData: Hashtable<String, Any>?) {
        TrackingHelper.setRMAction(rmAction, "$rmAsset", contextData!! as Hashtable<String, Any?>)
    }

    fun setRMAction(rmAction: String?, rmAsset: String, contextData: Hashtable<String, Any>?, track: Boolean) {
        TrackingHelper.setRMAction(rmAction, "$rmAsset", contextData!! as Hashtable<String, Any?>)
    }
}
