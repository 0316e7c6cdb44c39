package com.solbetor.platform.util

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * Keeps an amount field to [digitsBeforeZero] whole digits and [digitsAfterZero] decimals, and, when
 * [maxAmount] is above zero, at or below it. A leading "$" is ignored.
 */
class DecimalDigitsInputFilter(
    private val digitsBeforeZero: Int,
    private val digitsAfterZero: Int,
    private val maxAmount: BigDecimal
) : InputFilter {

    private val pattern = Regex("^\\$?[0-9]{0,$digitsBeforeZero}(\\.[0-9]{0,$digitsAfterZero})?$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (!pattern.matches(result)) return ""
        val amount = result.removePrefix("$").toBigDecimalOrNull()
        if (amount != null && maxAmount > BigDecimal.ZERO && amount > maxAmount) return ""
        return null
    }
}
