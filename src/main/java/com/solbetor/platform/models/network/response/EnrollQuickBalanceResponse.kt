/*
 * Holds one required, non-null accessToken string parsed from a JSON response.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollQuickBalanceResponse(
    val accessToken: String
)
