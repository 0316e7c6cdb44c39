/*
 * Request body for a credentials reset; the three trailing captcha and fingerprint fields default
 * to empty strings when omitted.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotCredentialsRequest (
    val actionName: String,
    val cardNumber: String,
    val securityCode: String,
    val deviceProfileId: String,
    val captchaV3Answer: String = "",
    val captchaV2Answer: String = "",
    val deviceFingerprint: String = ""
)
