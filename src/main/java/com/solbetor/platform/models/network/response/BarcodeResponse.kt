/*
 * Holds a barcode reply whose six fields are all required and non-null.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeResponse(
    val data: String,
    val barcode: String,
    val mimetype: String,
    val merchantname: String,
    val feeAmount: Double,
    val expirationDateTime: String
)
