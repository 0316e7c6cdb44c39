/*
 * Holds two required, non-null strings parsed from one JSON response.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollInCheckCaptureResponse(
    val ssoToken: String,
    val customerId: String
)
