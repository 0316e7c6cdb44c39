/*
 * Holds the feature and maintenance settings response as data classes that Moshi reads from JSON.
 * Every property may be null except host, which becomes the empty string when the key is absent.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeaturesResponse(
    val app: App?,
    val features: Features?,
    val maintenanceModeEnable: Boolean?,
    val maintenanceModeTitle: String?,
    val maintenanceModeText: String?,
    val host: String = ""
) : Serializable {

    @JsonClass(generateAdapter = true)
    data class App(
        val android: AppPlatform?,
        val iOS: AppPlatform?
    ) : Serializable {
        /**
         * Each nested class also implements Serializable, so Java serialization can reach every
         * nested value.
         */
        @JsonClass(generateAdapter = true)
        data class AppPlatform(
            val minimumVersion: String
        ) : Serializable
    }

    @JsonClass(generateAdapter = true)
    data class Features(
        val latestActivityEnabled: Boolean
    ) : Serializable
}
