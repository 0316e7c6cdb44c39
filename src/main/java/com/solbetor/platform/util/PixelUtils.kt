package com.solbetor.platform.util

import android.content.Context
import android.util.TypedValue

object PixelUtils {

    /** The size of [dp] density-independent pixels on this device, in pixels. */
    fun dipToPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
