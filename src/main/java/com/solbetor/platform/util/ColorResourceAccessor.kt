package com.solbetor.platform.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Implementation of [ResourceAccessor] for getting int color values.
 */
class ColorResourceAccessor(@ColorRes private val id: Int) : ResourceAccessor<Int> {
    /**
     * This never returns null; ContextCompat.getColor throws if the id is not a colour resource.
     */
    override fun get(context: Context): Int {
        return ContextCompat.getColor(context, id)
    }
}
