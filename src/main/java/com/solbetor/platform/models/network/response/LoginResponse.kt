/*
 * Holds the login reply, parsed from JSON by a Moshi-generated adapter and made Parcelable so it
 * can be passed in a Bundle; authentication details and their contact channel nest inside it.
 */
package com.solbetor.platform.models.network.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Moshi rejects JSON that lacks accessToken or expiresAt; a missing authentication becomes null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoginResponse(
  val accessToken: String,
  val expiresAt: String,
  val authentication: Authentication? = null,
  val accountLocked: Boolean?,
  val messages: String?,
  val deviceToken: String?,
  val deviceTokenSecret: String?,
  val selfServiceUnlock: Boolean?,
  val isSelfServiceUnlockEligible: Boolean?
) : Parcelable {
  /**
   * All three fields are required.
   */
  @Parcelize
  @JsonClass(generateAdapter = true)
  data class Authentication(
    val channel: Channel,
    val type: String,
    val cardType: String
  ) : Parcelable {
    /**
     * A channel object missing either string fails parsing.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Channel(
      val emailAddress: String,
      val phoneNumber: String
    ) : Parcelable
  }
}
