/*
 * Amount limits, a maximum fee and sections, serialized by a generated Moshi adapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCashLocations(
  val maxAddAmount: Int,

  val maxFee: Double,

  val minAddAmount: Int,

  val sections: List<Section>
)
