/*
 * Extension helpers set a SwipeRefreshLayout's colors and a View's padding or margins; each
 * padding helper replaces all four sides at once, so any side it does not set becomes zero.
 */
package com.solbetor.platform.util.extension

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.platform.R

fun SwipeRefreshLayout.applyBluebirdStyle() {
    this.setColorSchemeResources(R.color.backgroundPrimary)
    this.setProgressBackgroundColorSchemeResource(R.color.deep_blue)
}

fun View.setHorizontalPaddings(verticalPadding: Float) {
    val dimenHorizontal = context.dpTypedValue(16f)
    setPadding(dimenHorizontal, 0, dimenHorizontal, 0)
}

fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // Left and right are zeroed and start and end set instead, so the given margins follow
        // layout direction; a view whose params are not MarginLayoutParams is left unchanged.
        setMargins(0, top, 0, bottom)
        marginStart = start
        marginEnd = end
    }
}

fun View.setPaddings(verticalPadding: Float) {
    val dimenHorizontal = context.dpTypedValue(16f)
    val dimenVertical = context.dpTypedValue(verticalPadding)
    setPadding(dimenHorizontal, dimenVertical, dimenHorizontal, dimenVertical)
}

fun View.setVerticalPaddings(verticalPadding: Float) {
    val dimenVertical = context.dpTypedValue(verticalPadding)
    setPadding(0, dimenVertical, 0, dimenVertical)
}
