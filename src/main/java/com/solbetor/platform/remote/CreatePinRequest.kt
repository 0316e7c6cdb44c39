/*
 * Carries a new PIN and its confirmation as required strings.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePinRequest(
  val newPin: String,
  val confirmNewPin: String,
)
