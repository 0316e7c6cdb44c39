/*
 * Carries an old and a new phone number with a phone type and two flags; it can be serialized to
 * JSON and parcelled for Android Bundles.
 */
package com.solbetor.platform.remote

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ResetPhoneRequest(
    val verificationCode: String?,
    val phone: String,
    val oldPhone: String,
    val phoneType: String,
    val isOptedIn: Boolean,
    val isPhoneVerified: Boolean
) : Parcelable
