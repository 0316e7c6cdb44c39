/*
 * Data holder for three PIN strings, with a Moshi adapter requested by annotation.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPinRequest (val currentPin: String, val newPin: String, val confirmNewPin: String)
