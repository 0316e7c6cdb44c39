/*
 * Holds one section's icon URL, title and link as non-null strings parsed from JSON.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    val iconUrl: String,
    val title: String,
    val url: String
)
