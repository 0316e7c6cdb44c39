/*
 * SMS and email on/off flags plus an optional id, all three declared as mutable vars.
 */
package com.solbetor.platform.models

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NotificationMediumPreferences(
    var id: String? = "",
    var sms: Boolean,
    var email: Boolean
) : Parcelable
