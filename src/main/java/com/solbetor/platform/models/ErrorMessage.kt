/*
 * Holds a title and a description that may be any CharSequence, not only a String.
 */
package com.solbetor.platform.models

data class ErrorMessage(
    val title: String,
    val description: CharSequence
)
