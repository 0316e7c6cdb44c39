/*
 * Event model read by Moshi: payload defaults to an empty map, and type is required.
 */
package com.solbetor.platform.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewEvent(
    val payload: Map<String, Any> = mapOf(),
    val type: WebViewEventType
)
