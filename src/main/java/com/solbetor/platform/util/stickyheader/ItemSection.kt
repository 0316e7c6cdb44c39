/*
 * Groups a list of items under a section name resource, with an empty list by default.
 */
package com.solbetor.platform.util.stickyheader

import com.solbetor.platform.util.StringResourceAccessor

data class ItemSection<T>(
    val name: StringResourceAccessor,
    val items: List<T> = mutableListOf()
)
