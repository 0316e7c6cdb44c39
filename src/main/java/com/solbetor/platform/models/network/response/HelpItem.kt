/*
 * Holds a help entry's title and its HTML body, both required strings.
 */
package com.solbetor.platform.models.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpItem(
    val title: String,
    val contentHtml: String,
)
