/*
 * Request body carrying a device identifier and a platform string.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollInCheckCaptureRequest(
    val deviceId: String,
    val platform: String,
)
