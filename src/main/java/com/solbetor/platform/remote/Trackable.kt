/*
 * Wraps a single transaction identifier as a value that can be mapped to JSON.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Trackable(val transactionId: String)
