/*
 * Carries two required flags and two HTML strings; Moshi generates its JSON adapter from the
 * annotation.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckDepositInfo(
    val hasDepositedCheck: Boolean,
    val skipIngoAuthorization: Boolean,
    val ingoAuthorizationHtml: String,
    val permissionsHtml: String
)
