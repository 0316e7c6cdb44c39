/*
 * Carries two required string answers that are serialized by its Moshi adapter.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaBankAnswersRequest(
    var occupation: String,
    val expectedMonthlyDeposits: String
)
