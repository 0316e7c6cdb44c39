/*
 * Code and text pair that Moshi can read from JSON and that can be passed as a Parcelable.
 */
package com.solbetor.platform.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Message(
    val code: String,
    val message: String
) : Parcelable
