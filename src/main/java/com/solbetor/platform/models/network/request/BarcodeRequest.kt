/*
 * Request body for a merchant barcode, with an optional amount and an empty-string upcSelector
 * default.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeRequest(
    val merchantid: String,
    val merchantName: String,
    val feeAmount: Double,
    val amount: Int? = null,
    val upcSelector: String = "",
)
