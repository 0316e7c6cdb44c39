/*
 * Holds a virtual card's account number, month-year expiration date and optional security code,
 * with JSON conversion through Moshi.
 */
package com.solbetor.platform.models.network.response

import com.solbetor.platform.util.MonthYearDate
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VirtualCard(val accountNumber: String,
                       @MonthYearDate val expirationDate: Date,
                       val securityCode: String?)
