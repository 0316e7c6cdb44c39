/*
 * Data holder for four non-null values, with its Moshi adapter requested by the annotation.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPhoneVerificationCodeRequest(val verificationCode: String,
    val newPhone: String,
    val isMobile: Boolean,
    val isOptedIn: Boolean)
