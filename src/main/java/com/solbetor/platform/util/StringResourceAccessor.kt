package com.solbetor.platform.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Resolves a string resource, with optional format arguments, from a given context.
 */
class StringResourceAccessor constructor(
    @StringRes private val id: Int,
    private vararg val formatArgs: Any
) : ResourceAccessor<String> {

    /**
     * This calls the formatting overload even when formatArgs is empty, so a literal % in the
     * resource must be escaped.
     */
    override fun get(context: Context): String {
        return context.getString(id, *formatArgs)
    }
}
