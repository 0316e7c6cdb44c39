/*
 * Request body carrying one email string, with a generated Moshi adapter.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailRequest(val email: String)
