package com.solbetor.platform.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Implementation of [ResourceAccessor] for getting drawables.
 */
class DrawableResourceAccessor(@DrawableRes private val id: Int) : ResourceAccessor<Drawable?> {
    override fun get(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
