/*
 * Holds the new and current passwords for a profile password change, usable as JSON and as a
 * Parcelable.
 */
package com.solbetor.platform.remote

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChangeProfilePasswordRequest(

    val password: String,
    val currentPassword: String

) : Parcelable
