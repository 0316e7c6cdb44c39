/*
 * Carries one required userName string, read and written by ForgotUsernameResponseJsonAdapter.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ForgotUsernameResponse(
  public val userName: String
)
