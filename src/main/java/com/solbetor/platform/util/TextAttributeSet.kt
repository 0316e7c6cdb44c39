/*
 * Holds the text styling that TextAttributeString applies to matched tokens. A Builder collects a
 * color resource, a font resource, a size, a click span and a vertical-centering flag, and build()
 * copies them into read-only fields, loading the font once.
 */
package com.solbetor.platform.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

class TextAttributeSet(
        builder: Builder,
        context: Context
) {

    class Builder(private val context: Context) {

        fun setTextClassColor(@ColorRes textFontColor: Int): Builder {
            this.textFontColor = textFontColor
            return this
        }

        fun setTextClass(textFont: Int): Builder {

            // A zero font id is ignored, so a font set earlier on this builder is kept.
            if (textFont == 0) return this

            this.textFont = textFont
            return this
        }

        fun setTextFontSize(textFontSize: Int): Builder {
            this.textFontSize = textFontSize

            return this
        }

        fun click(noUnderlineUrlSpan: NoUnderlineUrlSpan?): Builder {
            this.noUnderlineUrlSpan = noUnderlineUrlSpan
            return this
        }

        fun centerVertical(centerVertical: Boolean = true): Builder {
            this.centerVertical = centerVertical
            return this
        }

        fun build() = TextAttributeSet(this, context)

        /**
         * Zero means unset for the font, color and size fields, and TextAttributeString adds no
         * span for a zero value.
         */
        var textFont: Int = 0

        var textFontColor: Int = 0

        var noUnderlineUrlSpan: NoUnderlineUrlSpan? = null

        var textFontSize: Int = 0

        var centerVertical: Boolean = false
    }


    @ColorRes
    val colorResId: Int = builder.textFontColor

    /**
     * With no font id the font stays null, and no typeface span is added.
     */
    val font = if (builder.textFont != 0) ResourcesCompat.getFont(context, builder.textFont) else null

    val fontSize = builder.textFontSize

    val noUnderlineUrlSpan = builder.noUnderlineUrlSpan

    val centerVertical = builder.centerVertical
}
