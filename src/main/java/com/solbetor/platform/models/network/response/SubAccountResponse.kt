/*
 * Single string identifier of a sub-account returned by the network.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubAccountResponse(val id: String)
