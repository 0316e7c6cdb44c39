/*
 * Inflates the skeleton loader layout into this ConstraintLayout and, at construction, gives eight
 * of its child views the same two-color gradient, from the primary background color to secondary
 * gray.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbetor.platform.R
import kotlinx.android.synthetic.main.widget_skeleton_loader.view.*
import kotlin.jvm.JvmOverloads

class SkeletonLoader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.widget_skeleton_loader, this, true)
    // Each call builds its own two-element array from the same two color resources. The calls
    // differ only in the child that receives the gradient: the larger and flat views, then the
    // medium and small views of containers 2, 3 and 4.
    fal_larger_view.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))
    fal_flat_view.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))

    fal_medium_view_container2.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))
    fal_small_view_container2.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))

    fal_medium_view_container3.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))
    fal_small_view_container3.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))

    fal_medium_view_container4.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))
    fal_small_view_container4.setGradientColors(intArrayOf(context.getColor(R.color.backgroundPrimary), context.getColor(R.color.secondary_gray)))
  }
}
