/*
 * Holds the single required optIn flag that its Moshi adapter reads and writes.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPrivacyPolicySettingsResponse(
    val optIn : Boolean,
)
