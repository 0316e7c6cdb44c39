package com.solbetor.platform.util

import java.util.Hashtable

open class TrackingHelper {
    companion object {

        //Puts the RM action and asset into the context data.
        @JvmStatic
        fun setRMAction(rmAction: String?, rmAsset: String?, contextData: Hashtable<String, Any?>) {
            // Hashtable rejects null values, so a null rmAction or rmAsset throws
            // NullPointerException. Existing keys are overwritten.
            contextData.apply {
                set("omn.rmAction", rmAction)
                set("omn.rmAsset", rmAsset)
            }
        }
    }
}
