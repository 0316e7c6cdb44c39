/*
 * Data model with a single required token string, read and written by OATResponseJsonAdapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OATResponse(
  val token: String
)
