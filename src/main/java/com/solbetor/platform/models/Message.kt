package com.solbetor.platform.models

import com.squareup.moshi.JsonClass

/**
 * Both fields are required; a null or absent key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Message(
    val code: String,
    val message: String
)
