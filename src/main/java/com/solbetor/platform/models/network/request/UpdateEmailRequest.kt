/*
 * Request body with a new email, an optional old email and a secondary flag.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailRequest(
  val email: String,
  val oldEmail: String = "",
  val isSecondary: Boolean = true,
)
