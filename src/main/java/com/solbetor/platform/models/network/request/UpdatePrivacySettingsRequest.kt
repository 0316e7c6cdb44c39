/*
 * Request body with one required privacy opt-in flag.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePrivacySettingsRequest(
  val optIn: Boolean,
)
