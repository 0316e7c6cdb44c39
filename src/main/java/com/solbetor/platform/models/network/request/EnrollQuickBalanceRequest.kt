/*
 * Moshi-serializable request body pairing a token type with a consumer key.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollQuickBalanceRequest (
    val tokenType: String,
    var consumerKey: String
)
