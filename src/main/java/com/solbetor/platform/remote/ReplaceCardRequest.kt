package com.solbetor.platform.remote

import com.solbetor.platform.models.User.Address
import com.squareup.moshi.JsonClass

/**
 * Holds a shipping address, a shipping method and a reason, and all three are required when read
 * through ReplaceCardRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ReplaceCardRequest(
  val address: Address,
  val shippingMethod: String,
  val reason: String
)
