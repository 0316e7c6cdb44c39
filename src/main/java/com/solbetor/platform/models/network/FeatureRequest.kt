/*
 * Moshi-serializable request carrying a key, a Long timestamp and a key id.
 */
package com.solbetor.platform.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureRequest(val key: String,
                          val timestamp: Long,
                          val keyId: String)
