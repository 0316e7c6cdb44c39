/*
 * Clickable row that shows a title, an optional description and a tinted chevron. XML attributes
 * are read once in init and passed through setViewModel. Callers can also use setViewModel later
 * to replace both texts at once.
 */
package com.solbetor.platform.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solbetor.platform.R
import kotlinx.android.synthetic.main.item_description_preview.view.*

class DescriptionPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // Every assignment is written to the title view, including an empty string.
    var title: String = ""
        set(value) {
            field = value
            preview_title_text_view.text = value
        }

    // A null value is ignored, which leaves the previous text and visibility in place. For
    // example, after a description of "x", setViewModel(DescriptionPreviewContent("A", null))
    // still shows "x".
    var description: String? = null
        set(value) {
            if (value == null) return

            field = value
            preview_description_text_view.text = value
            preview_description_text_view.visibility = View.VISIBLE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.item_description_preview, this, true)
        setBackgroundColor(context.getColor(R.color.backgroundPrimary))
        // The row is clickable and focusable, but not focusable in touch mode, so a tap fires the
        // click without taking focus first.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = false

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DescriptionPreviewView,
                0, 0)

        try {
            // A missing title attribute falls back to "". A missing description stays null, so the
            // description view keeps its layout visibility.
            setViewModel(
                    DescriptionPreviewContent(attributes.getString(R.styleable.DescriptionPreviewView_title)
                            ?: "",
                            attributes.getString(R.styleable.DescriptionPreviewView_previewDescription)))
            // The chevron tint defaults to dark gray.
            val tintColor = attributes.getColor(R.styleable.DescriptionPreviewView_chevronTint,
                    ContextCompat.getColor(context, R.color.dark_gray))
            // One color is applied to every state of the chevron.
            val colorStateList = ColorStateList.valueOf(tintColor)

            preview_chevron_image_view.imageTintList = colorStateList
        } finally {
            // The finally block releases the attributes even if reading them or applying the
            // content throws.
            attributes.recycle()
        }
    }

    fun setViewModel(content: DescriptionPreviewContent) {
        title = content.title
        description = content.description
    }

    // Input for setViewModel. A null description means the current description is left unchanged.
    data class DescriptionPreviewContent(
            val title: String, val description: String?)
}
