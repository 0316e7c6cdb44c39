/*
 * Contact details whose fields all default to null. Moshi gets a generated adapter for it, and it
 * can be passed in a Parcel.
 */
package com.solbetor.platform.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Contact @JvmOverloads constructor(
  var id: String? = null,
  var name: String? = null,
  var email: String? = null,
  var phone: String? = null,
  var contactMethod: ContactMethod? = null
) : Parcelable
