/*
 * Wraps a list of barcode retailers so Moshi can read it from JSON and Android can pass it as a
 * Parcelable.
 */
package com.solbetor.platform.models.network

import android.os.Parcelable
import com.solbetor.platform.models.BarcodeRetailer
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Moshi generates the JSON adapter at compile time, and Parcelize generates parceling from the
 * constructor property.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Merchants(val merchantList: List<BarcodeRetailer>) : Parcelable
