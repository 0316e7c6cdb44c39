/*
 * Request body naming an email to remove; isSecondary defaults to true.
 */
package com.solbetor.platform.models.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteEmailRequest(
    val email: String,
    val isSecondary: Boolean = true,
)
