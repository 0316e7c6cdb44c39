/*
 * Data model pairing a required label with a value that has a default, so only label must be
 * supplied.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Options(
  val label: String,
  val value: String = ""
)
