package com.solbetor.platform.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Barcode merchant data class
 *
 * @param merchantid merchant id
 * @param merchantName Merchant name
 * @param feeAmount fee amount
 * @param upcSelector UPC selector string. Default is "FEE"
 * @param denominations optional list of denominations
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BarcodeRetailer(
    val merchantid: String,
    val merchantName: String,
    val feeAmount: Double,
    val upcSelector: String = "FEE",
    val denominations: List<Int>? = null
) : Parcelable
