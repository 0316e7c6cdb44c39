/*
 * Loads the font with the stored resource id from whichever context is passed to get, instead of
 * keeping one typeface.
 */
package com.solbetor.platform.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Resolves a typeface resource from a given context.
 */
class TypeFaceResourceAccessor constructor(
    @FontRes private val id: Int
) : ResourceAccessor<Typeface?> {

    override fun get(context: Context): Typeface? =
        ResourcesCompat.getFont(context, id)
}
