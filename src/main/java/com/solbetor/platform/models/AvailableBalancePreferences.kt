/*
 * Holds preference values for Moshi; only id has a default, so every other field must be passed.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableBalancePreferences @JvmOverloads constructor(
    var id: String? = "",
    var frequency: String?,
    var startDate: String?,
    var endDate: String?,
    var sms: Boolean,
    var email: Boolean
)
