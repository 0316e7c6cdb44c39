/*
 * Wraps the single boolean flag negotiationStatus that is exchanged as a JSON object.
 */
package com.solbetor.platform.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoAcceptCard(

    val negotiationStatus: Boolean
)
