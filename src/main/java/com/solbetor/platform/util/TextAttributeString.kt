/*
 * Styles every occurrence of a token in a base string with the spans that a TextAttributeSet calls
 * for. Chained replace calls layer their spans onto the same builder, and toSpannable returns that
 * builder.
 */
package com.solbetor.platform.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * Given a source string and attributed replacement instances, apply the corresponding attributes
 * to matching string tokens.
 */
class TextAttributeString(
    private val context: Context,
    baseString: String
) {

    private val spannableStringBuilder: Spannable = SpannableStringBuilder(baseString)

    private fun setSpan(context: Context, builder: Spannable, attributeSet: TextAttributeSet?, sourceIndex: Int, stopIndex: Int) {

        // A null attribute set leaves the match unstyled.
        if (null == attributeSet) {
            return
        }

        attributeSet.noUnderlineUrlSpan?.let {
            builder.setSpan(
                it,
                sourceIndex,
                stopIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        if (attributeSet.colorResId != 0) {
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, attributeSet.colorResId)),
                sourceIndex,
                stopIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // The size is in dp because the second argument is true. This span is exclusive at both
        // ends, unlike the others, which are inclusive.
        if (attributeSet.fontSize != 0) {
            builder.setSpan(AbsoluteSizeSpan(attributeSet.fontSize, true), sourceIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        attributeSet.font?.let {
            builder.setSpan(CustomTypefaceSpan(it), sourceIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        if (attributeSet.centerVertical) {
            builder.setSpan(CenterVerticalSpan(), sourceIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun replace(attributedReplacement: AttributedReplacement): TextAttributeString {
        var sourceIndex = 0

        // The search restarts one character past each match start, so overlapping matches are all
        // styled. For example, with "aa" in "aaa", the spans cover 0..2 and then 1..3.
        while (spannableStringBuilder.toString().indexOf(attributedReplacement.value, sourceIndex) > -1) {
            val index = spannableStringBuilder.toString().indexOf(attributedReplacement.value, sourceIndex)

            // The stop index is exclusive, so each span covers exactly the token's characters.
            val stopIndex = index + attributedReplacement.value.length

            setSpan(
                context,
                spannableStringBuilder,
                attributedReplacement.attributes,
                index,
                stopIndex
            )

            sourceIndex = index + 1
        }

        return this
    }

    fun toSpannable(): Spannable {
        return spannableStringBuilder
    }
}
