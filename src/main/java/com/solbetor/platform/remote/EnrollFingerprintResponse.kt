package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

/**
 * Holds the fingerprintToken string, which EnrollFingerprintResponseJsonAdapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class EnrollFingerprintResponse(val fingerprintToken: String)
