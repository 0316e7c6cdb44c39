/*
 * Wraps a single required verification code string for JSON transfer.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOtp(
        val verificationCode: String,
)
