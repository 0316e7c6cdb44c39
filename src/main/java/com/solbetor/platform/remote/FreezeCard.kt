package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

/**
 * Holds one frozen flag, written by FreezeCardJsonAdapter as {"frozen":true}.
 */
@JsonClass(generateAdapter = true)
data class FreezeCard(val frozen: Boolean)
