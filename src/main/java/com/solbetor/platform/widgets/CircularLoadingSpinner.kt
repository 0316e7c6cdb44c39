/*
 * Blocking loading overlay: a clickable ConstraintLayout that inflates a card holding an
 * indeterminate ProgressBar. When attributes are supplied, it colours the overlay, card and
 * spinner from CircularLoadingSpinner attributes, falling back to colour resources.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solbetor.platform.R

class CircularLoadingSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Being clickable makes the overlay consume taps, so views beneath it get no touches while
        // it is shown.
        isClickable = true

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CircularLoadingSpinner, defStyleAttr, defStyleRes)
        inflate(context, R.layout.widget_loading_spinner, this)

        // With no attributes, as when built in code, none of the colours below are applied and the
        // inflated layout keeps its own.
        if (attrs != null) {
            val widgetContentBackground = typedArray.getColor(R.styleable.CircularLoadingSpinner_spinnerCardColor, ContextCompat.getColor(context, R.color.backgroundPrimary))
            val spinnerColor = typedArray.getColor(R.styleable.CircularLoadingSpinner_spinnerColor, ContextCompat.getColor(context, R.color.circularLoadingSpinnerColor))
            // The overlay colour defaults to gray_overlay_background and is painted on this view,
            // behind the card.
            setBackgroundColor(typedArray.getColor(R.styleable.CircularLoadingSpinner_overlayColor, ContextCompat.getColor(context, R.color.gray_overlay_background)))
            findViewById<CardView>(R.id.spinner_background_view).setBackgroundColor(widgetContentBackground)
            findViewById<ProgressBar>(R.id.spinner_view).apply {
                // indeterminateTintList tints the indeterminate animation; one colour is wrapped
                // into a ColorStateList for all states.
                indeterminateTintList = ColorStateList.valueOf(spinnerColor)
            }
            typedArray.recycle()
        }
    }
}
