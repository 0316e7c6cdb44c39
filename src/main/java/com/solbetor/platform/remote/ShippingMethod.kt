/*
 * Shipping option with an id, a name, a float price and a description.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class ShippingMethod(
  val id: String,
  val name: String,
  val price: Float,
  val description: String
)
