/*
 * Holds two required tokens plus optional device details, which default to null or to an empty
 * string when omitted.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateFingerprintRequest(
    val fingerprintToken: String,
    val deviceToken: String,
    val deviceProfileId: String? = null,
    val deviceId: String? = null,
    val deviceModel: String? = "",
    val geoLocation: String? = "",
    val deviceFingerprint: String? = "",
)
