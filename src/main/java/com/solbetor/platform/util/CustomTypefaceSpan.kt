/*
 * A text span that draws and measures text with a given Typeface. It imitates bold or italic when
 * the paint's previous style asked for them but the new typeface lacks them. Both the draw and the
 * measure pass apply the same change, so measured widths match what is drawn.
 */
package com.solbetor.platform.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    private val typeFace: Typeface
) : TypefaceSpan("") {

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: 0
        // The style bits the old paint had that tf lacks. With an old BOLD_ITALIC and a tf of
        // NORMAL, this fakes both bold and a -0.25 skew.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeFace)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeFace)
    }
}
