/*
 * Holds the card number and security code for a card activation request.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateCardRequest(
    val cardNumber: String,
    val securityCode: String
)
