/*
 * Fee amounts for one statement period and for the year to date, with an end date that may be
 * null.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Fee(
    val statementPeriodEndDate: String?,
    val statementPeriodFeeAmount: BigDecimal,
    val statementYearToDateFeeAmount: BigDecimal
)
