/*
 * Parcelable response with a required decision and a mutable, nullable reasonDescription that
 * defaults to an empty string.
 */
package com.solbetor.platform.models.network.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EnrollOverDraftProtectionResponse(
    val decision: String,
    var reasonDescription: String? = ""
) : Parcelable
