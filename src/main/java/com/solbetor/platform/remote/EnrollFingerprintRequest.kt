/*
 * Holds a device token and device ID, both required, for JSON serialization.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollFingerprintRequest(
  val deviceToken: String,
  val deviceId: String
)
