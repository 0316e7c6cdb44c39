package com.solbetor.platform.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** Draws its text centred vertically in the line, e.g. a smaller currency sign beside a large amount. */
class CenterVerticalSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val metrics = paint.fontMetricsInt
        val baseline = (top + bottom - metrics.ascent - metrics.descent) / 2
        canvas.drawText(text ?: return, start, end, x, baseline.toFloat(), paint)
    }
}
