package com.solbetor.platform.util

/**
 * Data class for encapsulating replacement value with associated set of text attributes.
 */
data class AttributedReplacement(val value: String, val attributes: TextAttributeSet)
