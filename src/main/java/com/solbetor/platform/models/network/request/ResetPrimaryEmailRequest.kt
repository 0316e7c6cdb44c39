/*
 * Request body naming an email, with two flags that both default to true.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPrimaryEmailRequest(
  val email: String,
  val isSecondary: Boolean = true,
  val makePrimary: Boolean = true
)
